/*
 * Holds a coordinate serialized as "lat" and "lon", and converts to and from the Google Maps
 * LatLng type field for field.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Location(
  @Json(name = "lat")
  val latitude: Double,
  @Json(name = "lon")
  val longitude: Double
) {
  constructor(coordinate: LatLng) : this(coordinate.latitude, coordinate.longitude)

  fun toLatLng() = LatLng(latitude, longitude)
}
