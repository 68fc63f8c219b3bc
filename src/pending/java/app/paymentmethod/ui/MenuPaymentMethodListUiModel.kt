/*
 * Holds the private payment-method items, an empty list by default.
 */
package app.paymentmethod.ui

data class MenuPaymentMethodListUiModel(
    val privatePaymentMethodListItems: List<AbstractAsyncDraweeViewModel> = emptyList()
)
