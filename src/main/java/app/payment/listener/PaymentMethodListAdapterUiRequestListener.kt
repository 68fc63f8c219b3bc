package app.payment.listener

import app.binding.util.ClickAction

/**
 * The clicks a payment-method list hands to its screen: adding a credit card and adding a CAB card.
 */
interface PaymentMethodListAdapterUiRequestListener {
    fun addPaymentMethodClick(): ClickAction
    fun addNewCABCardClick(): ClickAction
}
