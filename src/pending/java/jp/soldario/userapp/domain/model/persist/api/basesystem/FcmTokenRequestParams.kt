package jp.soldario.userapp.domain.model.persist.api.basesystem

import i5.c_2
import i5.d_2

/**
 * The body is nested under the single key "SetFcmToken", so the JSON looks like {"SetFcmToken":
 * {"appKey": ..., "fcmToken": ...}}.
 */
@d_2(generateAdapter = true)
internal data class FcmTokenRequestParams(
    @c_2(name = "SetFcmToken")
    val body: Body,
) {

    @d_2(generateAdapter = true)
    data class Body(
        @c_2(name = "appKey")
        val appKey: AppKey,
        @c_2(name = "fcmToken")
        val fcmToken: String,
    )
}
