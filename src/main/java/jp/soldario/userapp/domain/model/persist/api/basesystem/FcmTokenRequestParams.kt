/*
 * Models a request whose JSON is one object keyed SetFcmToken, wrapping a Body in which appKey and
 * fcmToken are both required and non-null.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class FcmTokenRequestParams(
    @Json(name = "SetFcmToken")
    val body: Body,
) {

    @JsonClass(generateAdapter = true)
    data class Body(
        @Json(name = "appKey")
        val appKey: AppKey,
        @Json(name = "fcmToken")
        val fcmToken: String,
    )
}
