/*
 * Resets the fare type of all three dispatch settings groups in one pass: the taxi and
 * collaboration groups get FareType.Normal, and the ride-share group gets FareTypeSelection.Auto.
 * Each group is replaced by a copy, so every other field keeps its value.
 */
package jp.soldario.userapp.data.repository

import app.dispatch2.NormalDispatchSettings
import jp.soldario.userapp.model.datastore.local.config.FareType
import jp.soldario.userapp.model.datastore.local.config.FareTypeSelection

internal object UpdateDispatchSettingsToMeterFare : (NormalDispatchSettings) -> NormalDispatchSettings {
  override fun invoke(dispatchSettings: NormalDispatchSettings): NormalDispatchSettings {
    return dispatchSettings.applyNormalMeterFare()
  }
  private fun NormalDispatchSettings.applyNormalMeterFare(): NormalDispatchSettings {
    return this.copy(
        dispatchSettingsTaxi = dispatchSettingsTaxi.copy(fareType = FareType.Normal),
        dispatchSettingsWithRideShare =
        dispatchSettingsWithRideShare.copy(fareType = FareTypeSelection.Auto),
        dispatchSettingsCollaboration =
        dispatchSettingsCollaboration.copy(fareType = FareType.Normal))
  }
}
