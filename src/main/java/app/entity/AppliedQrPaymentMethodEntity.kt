/*
 * Builds the QR payment entity from a PaymentMethod. Only credit card, CAB card and business
 * billing are accepted, and each fills one nullable slot, with id left at 0 and no isDefault flag.
 */
package app.entity

import jp.soldario.userapp.domain.model.PaymentMethod

data class AppliedQrPaymentMethodEntity(
    val id: Int = 0,
    val creditCard: PaymentMethodCreditCardEntity? = null,
    val cabCard: PaymentMethodCABCardEntity? = null,
    val billing: BusinessPaymentMethodBillingEntity? = null
) {

    companion object Factory {
        fun fromPaymentMethod(paymentMethod: PaymentMethod): AppliedQrPaymentMethodEntity {
            // Any other subtype throws IllegalStateException, so callers must pass only one of the
            // three accepted kinds; naming the four rejected subtypes keeps the when exhaustive
            // without an else.
            return when (paymentMethod) {
                is PaymentMethod.Private.CreditCard -> AppliedQrPaymentMethodEntity(
                    creditCard = PaymentMethodCreditCardEntity.fromModel(paymentMethod)
                )
                is PaymentMethod.Private.CABCard -> AppliedQrPaymentMethodEntity(
                    cabCard = PaymentMethodCABCardEntity.fromModel(paymentMethod)
                )
                is PaymentMethod.Business.Billing -> AppliedQrPaymentMethodEntity(
                    billing = BusinessPaymentMethodBillingEntity.fromBilling(paymentMethod)
                )
                is PaymentMethod.Private.Cash, is PaymentMethod.Private.ApplePay, is PaymentMethod.Private.Qr, is PaymentMethod.Private.RingoPass -> throw IllegalStateException("Must not be reached here.")
            }
        }
    }
}
