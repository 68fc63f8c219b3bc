/*
 * Wraps appKey and fcmToken in a body under the single key "SetFcmToken", the same one-key outer
 * shape as the SetDestinations request; Moshi builds both adapters from the annotations.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

@JsonClass(generateAdapter = true)
data class SetFcmTokenRequestParam(
    @Json(name = "SetFcmToken")
    val body: SetFcmTokenParam
) {
    @JsonClass(generateAdapter = true)
    data class SetFcmTokenParam(
        @Json(name = "appKey")
        val appKey: AppKey,
        @Json(name = "fcmToken")
        val fcmToken: String,
    )
}
