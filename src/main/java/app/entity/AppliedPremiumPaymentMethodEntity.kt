/*
 * Builds the premium payment entity from a PaymentMethod, keeping only credit card, CAB card or
 * business billing, each in its own nullable slot. It has no isDefault flag, and id stays at 0.
 */
package app.entity

import jp.soldario.userapp.domain.model.PaymentMethod

data class AppliedPremiumPaymentMethodEntity(
    val id: Int = 0,
    val creditCard: PaymentMethodCreditCardEntity? = null,
    val cabCard: PaymentMethodCABCardEntity? = null,
    val billing: BusinessPaymentMethodBillingEntity? = null
) {

    companion object Factory {
        fun fromPaymentMethod(paymentMethod: PaymentMethod): AppliedPremiumPaymentMethodEntity {
            // Cash, Apple Pay, Qr and RingoPass are named instead of using an else, so a new
            // subtype still forces a branch; passing any of these four throws
            // IllegalStateException.
            return when (paymentMethod) {
                is PaymentMethod.Private.CreditCard -> AppliedPremiumPaymentMethodEntity(
                    creditCard = PaymentMethodCreditCardEntity.fromModel(paymentMethod)
                )
                is PaymentMethod.Private.CABCard -> AppliedPremiumPaymentMethodEntity(
                    cabCard = PaymentMethodCABCardEntity.fromModel(paymentMethod)
                )
                is PaymentMethod.Business.Billing -> AppliedPremiumPaymentMethodEntity(
                    billing = BusinessPaymentMethodBillingEntity.fromBilling(paymentMethod)
                )
                is PaymentMethod.Private.Cash, is PaymentMethod.Private.ApplePay, is PaymentMethod.Private.Qr, is PaymentMethod.Private.RingoPass -> throw IllegalStateException("Must not be reached here.")
            }
        }
    }
}
