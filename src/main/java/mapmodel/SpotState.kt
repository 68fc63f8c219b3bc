package mapmodel

import com.google.android.gms.maps.model.LatLng

/**
 * A spot on the top map: shown at its coordinate, with its balloon (title and subtitle) while selected.
 */
sealed class SpotState {
    abstract val latLng: LatLng

    data class Selected(override val latLng: LatLng, val title: String, val subtitle: String) : SpotState()

    data class Unselected(override val latLng: LatLng) : SpotState()
}
