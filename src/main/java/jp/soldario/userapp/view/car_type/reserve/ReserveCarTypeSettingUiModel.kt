/*
 * Immutable screen state for the car-type list. The view model uses the empty default until
 * fromModel builds items from a CarTypeList.
 */
package jp.soldario.userapp.view.car_type.reserve

import cartype.CarTypeList

data class ReserveCarTypeSettingUiModel(
    val carTypeListItems: List<CarTypeItem> = emptyList(),
) {
    companion object {
        fun fromModel(model: CarTypeList) = ReserveCarTypeSettingUiModel(
            carTypeListItems = CarTypeItem.createListItems(model),
        )
    }
}
