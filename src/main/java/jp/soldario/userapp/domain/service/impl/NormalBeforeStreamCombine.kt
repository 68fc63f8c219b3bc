/*
 * Returns the marker info unchanged when a destination is set or the departure pin is not UP; with
 * no destination and the pin UP, it yields the empty marker state.
 */
package jp.soldario.userapp.domain.service.impl

import app.model.status.MarkerState
import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.domain.model.ui.map.DeparturePinUpDownState

internal object NormalBeforeStreamCombine {

    suspend operator fun invoke(
        destinationCoordinate: LatLng?,
        pinUpDown: DeparturePinUpDownState,
        info: MarkerState
    ): MarkerState {
        return if (destinationCoordinate != null || pinUpDown != DeparturePinUpDownState.UP) {
            info
        } else {
            MarkerState.Empty.INSTANCE
        }
    }
}
