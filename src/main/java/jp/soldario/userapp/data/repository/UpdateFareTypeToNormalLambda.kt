/*
 * Returns a copy of the settings in which only the taxi group's fare type becomes the selection
 * passed at construction; the ride-share and collaboration groups stay unchanged.
 */
package jp.soldario.userapp.data.repository

import app.dispatch2.NormalDispatchSettings
import jp.soldario.userapp.model.datastore.local.config.FareTypeSelection

internal class UpdateFareTypeToNormalLambda(private val selection: FareTypeSelection) : (NormalDispatchSettings) -> NormalDispatchSettings {
  override fun invoke(settings: NormalDispatchSettings): NormalDispatchSettings {
    return settings.applyFareTypeSelectionToNormal()
  }
  private fun NormalDispatchSettings.applyFareTypeSelectionToNormal(): NormalDispatchSettings {
    return this.copy(dispatchSettingsTaxi = dispatchSettingsTaxi.copy(fareType = selection))
  }
}
