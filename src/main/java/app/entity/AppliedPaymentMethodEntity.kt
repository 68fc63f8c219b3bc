/*
 * Flattens a domain PaymentMethod into one entity that has a nullable slot for each kind of
 * method. The factory fills exactly one slot, chosen by subtype, and always copies isDefault,
 * while id stays at its default of 0. Credit card, CAB card, Apple Pay and billing each delegate
 * to their entity's own converter. Cash, Qr and RingoPass get empty marker entities that carry no
 * data from the model.
 */
package app.entity

import jp.soldario.userapp.domain.model.PaymentMethod

/**
 * isDefault has no default value, so every construction must pass it; all the method slots default
 * to null.
 */
data class AppliedPaymentMethodEntity(
    val id: Int = 0,
    val creditCard: PaymentMethodCreditCardEntity? = null,
    val cabCard: PaymentMethodCABCardEntity? = null,
    val cash: CashEntity? = null,
    val applePay: PaymentMethodApplePayEntity? = null,
    val qr: QrEntity? = null,
    val ringoPass: RingoPassEntity? = null,
    val billing: BusinessPaymentMethodBillingEntity? = null,
    val isDefault: Boolean
) {

    companion object Factory {
        fun fromPaymentMethod(paymentMethod: PaymentMethod): AppliedPaymentMethodEntity {
            // Used as a value with no else branch, this when must cover every PaymentMethod
            // subtype, so a new subtype stops compilation until it gets a branch here.
            return when (paymentMethod) {
                is PaymentMethod.Private.CreditCard -> AppliedPaymentMethodEntity(
                    creditCard = PaymentMethodCreditCardEntity.fromModel(
                        paymentMethod
                    ),
                    isDefault = paymentMethod.isDefault
                )
                is PaymentMethod.Private.CABCard -> AppliedPaymentMethodEntity(
                    cabCard = PaymentMethodCABCardEntity.fromModel(paymentMethod),
                    isDefault = paymentMethod.isDefault
                )
                is PaymentMethod.Private.Cash -> AppliedPaymentMethodEntity(
                    cash = CashEntity(),
                    isDefault = paymentMethod.isDefault
                )
                is PaymentMethod.Private.ApplePay -> AppliedPaymentMethodEntity(
                    applePay = PaymentMethodApplePayEntity.fromPaymentMethod(
                        paymentMethod
                    ),
                    isDefault = paymentMethod.isDefault
                )
                is PaymentMethod.Private.Qr -> AppliedPaymentMethodEntity(
                    qr = QrEntity(),
                    isDefault = paymentMethod.isDefault
                )
                is PaymentMethod.Private.RingoPass -> AppliedPaymentMethodEntity(
                    ringoPass = RingoPassEntity(),
                    isDefault = paymentMethod.isDefault
                )
                is PaymentMethod.Business.Billing -> AppliedPaymentMethodEntity(
                    billing = BusinessPaymentMethodBillingEntity.fromBilling(paymentMethod),
                    isDefault = paymentMethod.isDefault
                )
            }
        }
    }
}
