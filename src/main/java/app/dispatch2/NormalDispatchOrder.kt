/*
 * Holds the screen state of a normal dispatch order: where the trip starts and ends, whether
 * geocoding failed or the place is in the service area, whether this is a resend, the MiveRia
 * choices and current pick, and the settings for each dispatch type.
 */
package app.dispatch2

import app.booking.WrappingCarContents2
import jp.soldario.userapp.domain.model.AppConfigModel
import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.domain.model.place.DestinationPlace

data class NormalDispatchOrder(
    val departurePlace: DeparturePlace?,
    val destinationPlace: DestinationPlace?,
    val isGeocodeError: Boolean,
    val isServiceArea: Boolean,
    val isResendDispatch: Boolean,
    val miveRiaList: List<MiveRia>,
    val currentMiveRia: AppConfigModel.WrappingCar?,
    val currentMiveRiaContents: WrappingCarContents2?,
    val normalDispatchSettings: NormalDispatchSettings,
) {
    companion object {
        /**
         * Starting state: no places, every flag false, no MiveRia entries or selection, and
         * default settings.
         */
        val DEFAULT: NormalDispatchOrder = NormalDispatchOrder(
            departurePlace = null,
            destinationPlace = null,
            isGeocodeError = false,
            isServiceArea = false,
            isResendDispatch = false,
            miveRiaList = emptyList(),
            currentMiveRia = null,
            currentMiveRiaContents = null,
            normalDispatchSettings = NormalDispatchSettings.DEFAULT,
        )
    }

    /**
     * Pairs one MiveRia config with its isInArea flag, so each entry of miveRiaList carries its
     * own area status.
     */
    data class MiveRia(
        val config: AppConfigModel.WrappingCar,
        val isInArea: Boolean
    )
}
