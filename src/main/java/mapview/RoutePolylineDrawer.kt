package mapview

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

/**
 * Draws the line from departure to destination that MTMapView shows in place of the route
 * polylines while the destination is unchanged; one line at a time.
 */
class RoutePolylineDrawer {
    private var polyline: Polyline? = null

    fun draw(map: GoogleMap, departure: LatLng, destination: LatLng, width: Float) {
        clear()
        polyline = map.addPolyline(
            PolylineOptions()
                .add(departure, destination)
                .width(width)
        )
    }

    fun clear() {
        polyline?.remove()
        polyline = null
    }
}
