/*
 * Holds the body of a card-adding response: seven optional string fields, such as card brand,
 * masked number and expiry, plus an optional update timestamp of type BaseSystemDateTimeString.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.persist.api.BaseSystemDateTimeString

@JsonClass(generateAdapter = true)
data class BodyAddCABCardResponse(
    @Json(name = "zenmedexResponseCode") val zenmedexResponseCode: String?,
    @Json(name = "cabResultCode") val cabResultCode: String?,
    @Json(name = "cabKaiinId") val cabKaiinId: String?,
    @Json(name = "cardBrand") val cardBrand: String?,
    @Json(name = "maskedCardNo") val maskedCardNo: String?,
    @Json(name = "cardExp") val cardExp: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "updateDate") val updateDate: BaseSystemDateTimeString?
)
