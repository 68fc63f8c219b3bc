/*
 * Coordinate pair serialized as lat and lon, both required non-null doubles.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddFavoriteLocationLocation(
  @param:Json(name = "lat")
  val lat: Double,
  @param:Json(name = "lon")
  val lon: Double
)
