package vtsmap

import android.content.Context
import app.map.style.MarkerIconProvider
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import marker.VtsSpotMarkerItem as SpotMarker

/**
 * Renderer of the VTS screen's spot markers; it keeps the marker the user selected
 * (`selectMarker(null)` clears it).
 */
class SpotMarkerRenderer(
    context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<SpotMarker>,
    private val markerIconFactoryProvider: MarkerIconProvider
) : DefaultClusterRenderer<SpotMarker>(context, map, clusterManager) {

    var selectedMarker: SpotMarker? = null
        private set

    fun selectMarker(marker: SpotMarker?) {
        selectedMarker = marker
    }
}
