package jp.soldario.userapp.data.api.base_system.request

import json.Json
import json.JsonClass

//プッシュ通知取得
@JsonClass(generateAdapter = true)
data class GetPushMessageRequestParam(
    @Json(name = "GetPushMessage")
    val body: PushMessageParam
)
