/*
 * Holds a point as two required doubles under the JSON keys "lat" and "lon".
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class UpdateFavoriteLocationLocation(
    @Json(name = "lat")
    val lat: Double,

    @Json(name = "lon")
    val lon: Double,
)
