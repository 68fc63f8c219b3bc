package app.payment.ui

import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.business.BusinessPaymentId

/**
 * Maps [PaymentMethod.Business] methods into the forms the payment-method lists show.
 */
object BillingMappers {

    /**
     * A billing method of a business account as a list row shows it: the rows are told apart and
     * selected by [paymentId] alone.
     */
    data class Billing(val paymentId: BusinessPaymentId) {
        companion object {
            fun from(billing: PaymentMethod.Business.Billing): Billing = Billing(billing.paymentId)
        }
    }
}
