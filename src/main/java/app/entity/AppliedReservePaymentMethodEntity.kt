/*
 * Turns one payment method chosen for a reservation into a record where exactly one of three
 * nullable slots is filled: credit card, CAB card or business billing. The companion picks the
 * slot from the domain PaymentMethod subtype and hands the conversion to that slot entity's own
 * converter.
 */
package app.entity

import jp.soldario.userapp.domain.model.PaymentMethod

data class AppliedReservePaymentMethodEntity(
    val id: Int = 0,
    val creditCard: PaymentMethodCreditCardEntity? = null,
    val cabCard: PaymentMethodCABCardEntity? = null,
    val billing: BusinessPaymentMethodBillingEntity? = null
) {
    companion object {
        fun fromPaymentMethod(paymentMethod: PaymentMethod): AppliedReservePaymentMethodEntity {
            // Cash, ApplePay, Qr and RingoPass raise IllegalStateException through error(), so
            // callers may pass only the three storable kinds.
            return when (paymentMethod) {
                is PaymentMethod.Private.CreditCard -> AppliedReservePaymentMethodEntity(
                    creditCard = PaymentMethodCreditCardEntity.fromModel(paymentMethod)
                )
                is PaymentMethod.Private.CABCard -> AppliedReservePaymentMethodEntity(
                    cabCard = PaymentMethodCABCardEntity.fromModel(paymentMethod)
                )
                is PaymentMethod.Business.Billing -> AppliedReservePaymentMethodEntity(
                    billing = BusinessPaymentMethodBillingEntity.fromBilling(paymentMethod)
                )
                is PaymentMethod.Private.Cash, is PaymentMethod.Private.ApplePay,
                is PaymentMethod.Private.Qr, is PaymentMethod.Private.RingoPass
                -> error("Must not be reached here.")
            }
        }
    }
}
