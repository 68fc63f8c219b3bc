/*
 * Wraps an UpdateFavoriteLocationLocation under a required "location" key, adding one JSON nesting
 * level around the coordinates.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class UpdateFavoriteLocationFavoritePoint(
    @Json(name = "location")
    val location: UpdateFavoriteLocationLocation,
)
