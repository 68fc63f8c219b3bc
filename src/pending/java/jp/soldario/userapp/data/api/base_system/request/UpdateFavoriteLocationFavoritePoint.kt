package jp.soldario.userapp.data.api.base_system.request

import json.Json
import json.JsonClass

/**
 * Wraps the coordinates in a "location" object, so the JSON nests favoritePoint.location.lat/lon.
 */
@JsonClass(generateAdapter = true)
internal data class UpdateFavoriteLocationFavoritePoint(
    @Json(name = "location")
    val location: UpdateFavoriteLocationLocation,
)
