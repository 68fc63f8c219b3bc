/*
 * Holds the location object sent as favoritePoint when adding a favorite location.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddFavoriteLocationFavoritePoint(
  @param:Json(name = "location")
  val location: AddFavoriteLocationLocation
)
