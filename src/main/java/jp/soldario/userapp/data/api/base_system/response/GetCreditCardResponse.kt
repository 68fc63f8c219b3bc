/*
 * Describes the JSON body of the credit-card fetch response for Moshi: an object whose creditCards
 * array maps to a list of nested CreditCard records, each mapping a server key to a differently
 * named property. The @JsonClass annotation makes Moshi use the adapter class named after each
 * type instead of reflection.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.BaseSystemDateTimeString
import jp.soldario.userapp.domain.model.CABMemberId
import jp.soldario.userapp.domain.model.CreditCardBrand
import jp.soldario.userapp.domain.model.CreditCardExpirationDate
import jp.soldario.userapp.domain.model.ZenmeDexMemberId
import jp.soldario.userapp.domain.model.UserSubscriptionId

/** クレジットカード取得APIのレスポンス */

@JsonClass(generateAdapter = true)
data class GetCreditCardResponse(
    @Json(name = "creditCards") val creditCards: List<CreditCard>
){
    /**
     * Non-null properties are required keys; nullable ones may be absent or null in the JSON.
     */
    @JsonClass(generateAdapter = true)
    data class CreditCard(
        @Json(name = "zenmedexKaiinId") val zenmeDexMemberId: ZenmeDexMemberId?,
        @Json(name = "cabKaiinId") val cabMemberId: CABMemberId?,
        @Json(name = "cardBrand") val brand: CreditCardBrand,
        @Json(name = "maskedCardNo") val maskedCardNumber: String,
        @Json(name = "cardExp") val exp: CreditCardExpirationDate,
        @Json(name = "description") val description: String?,
        @Json(name = "updateDate") val updatedAt: BaseSystemDateTimeString,
        @Json(name = "premiumServiceSettlementTarget")val premiumServiceSettlementTarget: Boolean,
        @Json(name = "userSubscriptionId")val userSubscriptionId: UserSubscriptionId?
    )
}
