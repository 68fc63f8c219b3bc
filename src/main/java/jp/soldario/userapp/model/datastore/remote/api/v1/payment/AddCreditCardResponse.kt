package jp.soldario.userapp.model.datastore.remote.api.v1.payment

import java.io.Serializable

import jp.soldario.userapp.domain.model.persist.api.BaseSystemDateTimeString

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * クレジットカード登録メッセージレスポンス
 */
@JsonClass(generateAdapter = true)
data class AddCreditCardResponse(
    @Json(name = "zenmedexResponseCode") val zenmedexResponseCode: String?,
    @Json(name = "zenmedexKaiinId") val zenmedexKaiinId: String?,
    @Json(name = "cardBrand") val cardBrand: String?,
    @Json(name = "maskedCardNo") val maskedCardNo: String?,
    @Json(name = "cardExp") val cardExp: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "isDefault") val isDefault: Boolean?,
    @Json(name = "updateDate") val updateDate: BaseSystemDateTimeString?
) : Serializable
