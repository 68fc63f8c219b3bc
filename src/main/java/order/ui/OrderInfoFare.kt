package order.ui

import jp.soldario.userapp.domain.model.ui.ImageSource
import jp.soldario.userapp.domain.model.ui.Text

/**
 * The fare row of the on-order panel: its label icon and label text.
 */
data class OrderInfoFare(
    val image: ImageSource,
    val text: Text,
)
