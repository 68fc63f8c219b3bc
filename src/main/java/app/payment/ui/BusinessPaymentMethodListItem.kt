package app.payment.ui

import jp.soldario.userapp.domain.model.business.BusinessPaymentId

/**
 * A row of the business payment-method list: a billing method of the chosen business account and
 * whether it is the applied one.
 */
sealed interface BusinessPaymentMethodListItem {
    data class Billing(val paymentId: BusinessPaymentId, val isSelected: Boolean) : BusinessPaymentMethodListItem
}
