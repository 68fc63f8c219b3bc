/*
 * Builds a CAB card entity from one of two sources: the credit card API response or the domain
 * CABCard model. fromResponse normalizes the raw response fields, while fromModel copies all eight
 * fields unchanged. Masking, defaults and type conversion therefore happen only on the response
 * path.
 */
package app.entity

import jp.soldario.userapp.data.api.base_system.response.GetCreditCardResponse
import jp.soldario.userapp.domain.model.CABCardBrand
import jp.soldario.userapp.domain.model.CABCardExpirationDate
import jp.soldario.userapp.domain.model.CABMemberId
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.UserSubscriptionId
import app.binding.adapter.TextUtils2
import org.threeten.bp.ZonedDateTime

data class PaymentMethodCABCardEntity(
    val memberId: CABMemberId,
    val maskedCardNumber: String,
    val cardName: String,
    val expirationDate: CABCardExpirationDate,
    val brand: CABCardBrand,
    val updateDate: ZonedDateTime,
    val premiumServiceSettlementTarget: Boolean,
    val userSubscriptionId: UserSubscriptionId?
) {

    companion object Factory {
        fun fromResponse(response: GetCreditCardResponse.CreditCard): PaymentMethodCABCardEntity {
            // checkNotNull throws IllegalStateException when the response has no cabMemberId. A
            // null description becomes an empty card name, exp is turned into the expiration
            // date's raw string, and brand is always CAB_CARD whatever the response holds.
            return PaymentMethodCABCardEntity(
                memberId = checkNotNull(response.cabMemberId),
                maskedCardNumber = TextUtils2.maskCardNumber(response.maskedCardNumber),
                cardName = response.description ?: "",
                expirationDate = CABCardExpirationDate(rawValue = response.exp.toString()),
                brand = CABCardBrand.CAB_CARD,
                updateDate = response.updatedAt.zonedDateTime,
                premiumServiceSettlementTarget = response.premiumServiceSettlementTarget,
                userSubscriptionId = response.userSubscriptionId
            )
        }

        fun fromModel(model: PaymentMethod.Private.CABCard): PaymentMethodCABCardEntity {
            // No masking is applied here, so the model's maskedCardNumber is stored exactly as
            // given.
            return PaymentMethodCABCardEntity(
                memberId = model.memberId,
                maskedCardNumber = model.maskedCardNumber,
                cardName = model.cardName,
                expirationDate = model.expirationDate,
                brand = model.brand,
                updateDate = model.updateDate,
                premiumServiceSettlementTarget = model.premiumServiceSettlementTarget,
                userSubscriptionId = model.userSubscriptionId
            )
        }
    }
}
