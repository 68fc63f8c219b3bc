/*
 * Holds one favorite place as a JSON object nested in UpdateFavoriteLocationParam. Each property
 * maps to the key named in its @Json, the point is an UpdateFavoriteLocationFavoritePoint, and
 * only pickupLocation may be null.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.soldario.userapp.domain.model.LocationId
import jp.soldario.userapp.domain.model.place.FavoritePlaceKind

@JsonClass(generateAdapter = true)
internal data class UpdateFavoriteLocation(
    @Json(name = "locationId")
    val locationId: LocationId,

    @Json(name = "kind")
    val kind: FavoritePlaceKind,

    @Json(name = "name")
    val name: String,

    @Json(name = "address")
    val address: String,

    @Json(name = "pickupLocation")
    val pickupLocation: String?,

    @Json(name = "favoritePoint")
    val favoritePoint: UpdateFavoriteLocationFavoritePoint,

    @Json(name = "index")
    val index: Int,
)
