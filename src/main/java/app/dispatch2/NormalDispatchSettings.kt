/*
 * Groups three independent NewDispatchSettings, for taxi, ride-share and collaboration dispatch,
 * so each kind keeps its own filters and payment choice.
 */
package app.dispatch2

import app.entity.NormalDispatchSettingsEntity

data class NormalDispatchSettings(
    val dispatchSettingsTaxi: NewDispatchSettings,
    val dispatchSettingsWithRideShare: NewDispatchSettings,
    val dispatchSettingsCollaboration: NewDispatchSettings,
) {
    companion object {
        /**
         * Each of the three slots starts from NewDispatchSettings.DEFAULT.
         */
        val DEFAULT: NormalDispatchSettings = NormalDispatchSettings(
            dispatchSettingsTaxi = NewDispatchSettings.DEFAULT,
            dispatchSettingsWithRideShare = NewDispatchSettings.DEFAULT,
            dispatchSettingsCollaboration = NewDispatchSettings.DEFAULT
        )

        /**
         * Converts each sub-entity through NewDispatchSettings.fromEntity, so a null payment in
         * any one becomes a null payment method there.
         */
        fun fromEntity(entity: NormalDispatchSettingsEntity): NormalDispatchSettings = NormalDispatchSettings(
            dispatchSettingsTaxi = NewDispatchSettings.fromEntity(entity.dispatchSettingsTaxi),
            dispatchSettingsWithRideShare = NewDispatchSettings.fromEntity(entity.dispatchSettingsWithRideShare),
            dispatchSettingsCollaboration = NewDispatchSettings.fromEntity(entity.dispatchSettingsCollaboration)
        )
    }
}
