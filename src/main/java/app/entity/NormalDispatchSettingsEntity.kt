/*
 * Stores the taxi, ride-share and collaboration dispatch settings as one entity. Each group is
 * converted from NormalDispatchSettings by its own DispatchSettingsEntity.fromDispatchSettings
 * call.
 */
package app.entity

import app.dispatch2.NormalDispatchSettings

data class NormalDispatchSettingsEntity(
    val id: Int = 0,
    val dispatchSettingsTaxi: DispatchSettingsEntity,
    val dispatchSettingsWithRideShare: DispatchSettingsEntity,
    val dispatchSettingsCollaboration: DispatchSettingsEntity
) {

    companion object {
        fun create(normalDispatchSettings: NormalDispatchSettings) = NormalDispatchSettingsEntity(
            dispatchSettingsTaxi = DispatchSettingsEntity.fromDispatchSettings(
                normalDispatchSettings.dispatchSettingsTaxi
            ),
            dispatchSettingsWithRideShare = DispatchSettingsEntity.fromDispatchSettings(
                normalDispatchSettings.dispatchSettingsWithRideShare
            ),
            dispatchSettingsCollaboration = DispatchSettingsEntity.fromDispatchSettings(
                normalDispatchSettings.dispatchSettingsCollaboration
            )
        )
    }
}
