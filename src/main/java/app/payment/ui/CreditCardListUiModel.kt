package app.payment.ui

/**
 * The rows of the credit card list menu.
 */
data class CreditCardListUiModel(
    val items: List<PaymentCardItem> = emptyList()
)
