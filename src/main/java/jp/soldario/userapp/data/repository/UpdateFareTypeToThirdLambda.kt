/*
 * Returns a copy of the settings in which only the collaboration group's fare type becomes the
 * selection passed at construction; the taxi and ride-share groups stay unchanged.
 */
package jp.soldario.userapp.data.repository

import app.dispatch2.NormalDispatchSettings
import jp.soldario.userapp.model.datastore.local.config.FareTypeSelection

internal class UpdateFareTypeToThirdLambda(private val selection: FareTypeSelection) : (NormalDispatchSettings) -> NormalDispatchSettings {
  override fun invoke(settings: NormalDispatchSettings): NormalDispatchSettings {
    return settings.applyFareTypeSelectionToThird()
  }
  private fun NormalDispatchSettings.applyFareTypeSelectionToThird(): NormalDispatchSettings {
    return this.copy(dispatchSettingsCollaboration = dispatchSettingsCollaboration.copy(fareType = selection))
  }
}
