/*
 * Holds a token and a device id, which are written to and read from JSON under the keys token and
 * device_id.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.notification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FcmTokenRequest(
    @Json(name = "token") val token: String,
    @Json(name = "device_id") val deviceId: String
)
