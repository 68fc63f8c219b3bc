package order.ui

import jp.soldario.userapp.domain.model.ui.ImageSource
import jp.soldario.userapp.domain.model.ui.Text

/**
 * The payment row of the on-order panel: the card name or number, the brand icon, and the
 * visibility of the payment icon and of the sub icon beside the card number.
 */
data class OrderInfoPayment(
    val text: Text,
    val image: ImageSource,
    val paymentVisibility: Int,
    val subIconVisibility: Int,
)
