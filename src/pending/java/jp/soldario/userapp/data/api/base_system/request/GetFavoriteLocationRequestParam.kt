package jp.soldario.userapp.data.api.base_system.request

import json.Json
import json.JsonClass

//お気に入り場所取得
@JsonClass(generateAdapter = true)
data class GetFavoriteLocationRequestParam(
    @Json(name = "GetFavoriteLocation")
    val body: GetFavoriteLocationParam
)
