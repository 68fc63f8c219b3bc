/*
 * Function object that returns a copy of the settings in which only the ride-share group's fare
 * type is replaced by the selection given at construction.
 */
package jp.soldario.userapp.data.repository

import app.dispatch2.NormalDispatchSettings
import jp.soldario.userapp.model.datastore.local.config.FareTypeSelection

internal class UpdateFareTypeSelectionLambda(
  private val selection: FareTypeSelection
) : (NormalDispatchSettings) -> NormalDispatchSettings {
  override fun invoke(settings: NormalDispatchSettings): NormalDispatchSettings {
    return settings.applyFareTypeSelection()
  }
  private fun NormalDispatchSettings.applyFareTypeSelection(): NormalDispatchSettings {
    return this.copy(dispatchSettingsWithRideShare = dispatchSettingsWithRideShare.copy(fareType = selection))
  }
}
