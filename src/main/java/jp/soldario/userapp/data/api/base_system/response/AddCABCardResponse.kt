/*
 * Holds the result of adding a card as read from JSON, where every field is nullable so a missing
 * or null key never fails parsing; the key cabKaiinId maps to the property cabMemberId.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.BaseSystemDateTimeString
import jp.soldario.userapp.domain.model.CABMemberId

@JsonClass(generateAdapter = true)
data class AddCABCardResponse (
    @Json(name = "zenmedexResponseCode") val zenmedexResponseCode: String?,
    @Json(name = "cabResultCode") val cabResultCode: String?,
    @Json(name = "cabKaiinId") val cabMemberId: CABMemberId?,
    @Json(name = "cardBrand") val cardBrand: String?,
    @Json(name = "maskedCardNo") val maskedCardNo: String?,
    @Json(name = "cardExp") val cardExp: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "updateDate") val updateDate: BaseSystemDateTimeString?
)
