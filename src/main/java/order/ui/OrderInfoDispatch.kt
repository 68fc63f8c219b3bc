package order.ui

import jp.soldario.userapp.domain.model.ui.BadgeIcon
import jp.soldario.userapp.domain.model.ui.Icon2
import jp.soldario.userapp.domain.model.ui.ImageSource
import jp.soldario.userapp.domain.model.ui.Text

/**
 * The car-type row of the on-order panel: icon, name, the row's visibility, its background
 * (none for the default) and the badge beside the icon. introUrl is the limited car's intro page,
 * which a tap on the row confirms (null for every other car type).
 */
data class OrderInfoDispatch(
    val image: ImageSource,
    val text: Text,
    val visibility: Int,
    val background: Icon2?,
    val badge: BadgeIcon,
    val introUrl: String? = null,
)
