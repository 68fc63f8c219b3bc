package jp.soldario.userapp.data.api.soldario.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * FCMトークン登録リクエスト
 */
@JsonClass(generateAdapter = true)
data class RegisterFcmTokenRequest(
    /**
     * FCMトークン
     */
    @Json(name = "token") val token: String,
    /**
     * 端末ID
     */
    @Json(name = "device_id") val deviceId: String,
)
