/*
 * Models a JSON object with one required key, "locations", holding a FavoriteLocation list.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetFavoriteLocationResponse(
    @Json(name = "locations") val locations: List<FavoriteLocation>
)
