package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

//お気に入り場所取得
@JsonClass(generateAdapter = true)
data class GetFavoriteLocationRequestParam(
    @Json(name = "GetFavoriteLocation")
    val body: GetFavoriteLocationParam
)
