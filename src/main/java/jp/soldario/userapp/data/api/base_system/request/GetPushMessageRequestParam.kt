package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

//プッシュ通知取得
@JsonClass(generateAdapter = true)
data class GetPushMessageRequestParam(
    @Json(name = "GetPushMessage")
    val body: PushMessageParam
)
