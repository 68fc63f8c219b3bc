/*
 * A place's map position; CoordinatePlace returns the coordinate it was built with.
 */
package places

import com.google.android.gms.maps.model.LatLng

interface HasCoordinate {
    val coordinate: LatLng
}
