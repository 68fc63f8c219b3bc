package marker

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import jp.soldario.userapp.domain.model.VtsId
import jp.soldario.userapp.domain.usecase.vts.VtsSpotModel

/**
 * One VTS spot on the map's cluster manager: the spot's id (sent back when the marker is tapped),
 * its position, and whether the user is a premium user.
 */
data class VtsSpotMarkerItem(
    val vtsId: VtsId,
    private val location: LatLng,
    val transitMinutes: Int,
    val isPremiumUser: Boolean
) : ClusterItem {

    override fun getPosition(): LatLng = location

    override fun getTitle(): String? = null

    override fun getSnippet(): String? = null

    companion object {
        fun from(model: VtsSpotModel, isPremiumUser: Boolean): VtsSpotMarkerItem =
            VtsSpotMarkerItem(model.vtsId, model.location, model.transitMinutes, isPremiumUser)
    }
}
