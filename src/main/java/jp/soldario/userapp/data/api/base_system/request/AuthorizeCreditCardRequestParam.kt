/*
 * Models the credit-card request as a single AuthorizeCreditCard key wrapping a Body. In that
 * Body, appKey, zenmedexKaiinId and isForQr are required, while prefectureCode may be null or
 * absent.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.soldario.userapp.domain.model.ZenmeDexMemberId
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

@JsonClass(generateAdapter = true)
data class AuthorizeCreditCardRequestParam(@Json(name = "AuthorizeCreditCard") val body: Body) {
    @JsonClass(generateAdapter = true)
    data class Body (
            @Json(name = "appKey") val appKey: AppKey,
            @Json(name = "zenmedexKaiinId") val zenmedexKaiinId: ZenmeDexMemberId,
            @Json(name = "isForQr") val isForQr: Boolean,
            @Json(name = "prefectureCode") val prefectureCode: String?
    )
}
