/*
 * Turns an optional payment method into a "true" or "false" string, which the overridden toString
 * returns.
 */
package jp.soldario.userapp.analytics.firebase

import jp.soldario.userapp.domain.model.PaymentMethod

enum class IsRegisteredPaymentDefaultValue(private val value: String) {
    TRUE("true"),
    FALSE("false"),
    ;

    companion object {
        fun fromPaymentMethod(method: PaymentMethod?): IsRegisteredPaymentDefaultValue {
            // No payment method at all counts as not registered.
            if (method == null) return FALSE

            // Credit card, CAB card and business billing give TRUE; cash, Apple Pay, RingoPass and
            // QR give FALSE. This when has no else branch, so it must list every PaymentMethod
            // subtype, and a new subtype needs a branch here.
            return when (method) {
                is PaymentMethod.Private.CreditCard,
                is PaymentMethod.Private.CABCard,
                is PaymentMethod.Business.Billing,
                -> TRUE

                is PaymentMethod.Private.Cash,
                is PaymentMethod.Private.ApplePay,
                is PaymentMethod.Private.RingoPass,
                is PaymentMethod.Private.Qr,
                -> FALSE
            }
        }
    }

    override fun toString(): String = value
}
