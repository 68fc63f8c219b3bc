/*
 * Models whether the dispatch area is shown; both states share a map center, and only Visible
 * carries the radius and the nearby empty-car flag.
 */
package app.map.state

import com.google.android.gms.maps.model.LatLng

sealed class DispatchState {
    abstract val center: LatLng

    /**
     * 配車範囲を表示しないState
     */
    data class Invisible(override val center: LatLng) : DispatchState()

    /**
     * 配車範囲を表示するState
     */
    data class Visible(
            override val center: LatLng,
            val dispatchRadius: Int,
            val isEmptyCarNearby: Boolean
    ) : DispatchState()
}
