/*
 * Request payload that nests a Body of app key, payment ID and QR flag under the JSON key
 * AuthorizeBusinessPayment, with each key pinned by @Json.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.business.BusinessPaymentId
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

@JsonClass(generateAdapter = true)
data class AuthorizeBusinessPaymentRequestParam(
    @Json(name = "AuthorizeBusinessPayment")
    val body: Body
) {
    /**
     * Every field is non-null, so the generated Body adapter requires all three keys.
     */
    @JsonClass(generateAdapter = true)
    data class Body(
        @Json(name = "appKey")
        val appKey: AppKey,
        @Json(name = "businessPaymentId")
        val businessPaymentId: BusinessPaymentId,
        @Json(name = "isForQr")
        val isForQr: Boolean
    )
}
