/*
 * Turns the car type list into rows for the reservation screen, carrying each filter's selection
 * state and premium flag across.
 */
package jp.soldario.userapp.view.car_type.reserve

import cartype.CarTypeList
import jp.soldario.userapp.domain.usecase.car_type.CarTypeFilter

/**
 * A row of the reservation car type list.
 */
sealed interface CarTypeItem {
    val isSelected: Boolean

    data class AllTaxiItem(override val isSelected: Boolean) : CarTypeItem

    data class SpecifiedTaxiItem(override val isSelected: Boolean, val isPremium: Boolean) : CarTypeItem

    companion object {
        /**
         * Filters other than all car types and JpnTaxi car types get no row; mapNotNull drops
         * their nulls, so the remaining rows keep the list's order.
         */
        fun createListItems(model: CarTypeList): List<CarTypeItem> = model.carTypes.mapNotNull {
            when (it) {
                is CarTypeFilter.AllCarTypes -> AllTaxiItem(it.isSelected)
                is CarTypeFilter.JpnTaxiCarTypes -> SpecifiedTaxiItem(it.isSelected, it.isPremium)
                else -> null
            }
        }
    }
}
