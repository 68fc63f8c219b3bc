package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.LocationId
import jp.soldario.userapp.domain.model.persist.api.basesystem.Point
import jp.soldario.userapp.domain.model.place.FavoritePlaceKind

// ************************************************************
//
// よく使う場所のAPIレスポンスJSONデータ
//
// ************************************************************

@JsonClass(generateAdapter = true)
data class FavoriteLocation(
    @Json(name = "index")
    val index: Int,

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
    val point: Point
)
