/*
 * Wraps a Location serialised under "location" and can be built from a LatLng; coordinate is
 * recomputed from location on every read.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Point(
        @Json(name = "location") val location: Location) {
    constructor(coordinate: LatLng) : this(Location(coordinate))

    val coordinate: LatLng
        get() {
            return location.toLatLng();
        }
}
