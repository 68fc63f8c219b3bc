package jp.soldario.userapp.domain.model.ui.top

import jp.soldario.userapp.domain.model.ui.ImageSource
import jp.soldario.userapp.domain.model.ui.Text

/**
 * A car type's icon and label, as the car-type setting row (`item_car_type_setting_view`) shows them.
 */
interface CarTypeItem {
    val text: Text
    val imageSource: ImageSource
}
