/*
 * Maps company codes and car-type codes to the icon and label resources shown for a normal order.
 * resolve first reduces the type codes to a filter kind through the default filter. It then picks
 * the icon and name, using group wording when any company code is present.
 */
package jp.soldario.userapp.view.top.normal_order.normal_before_order.view_pager

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import jp.soldario.userapp.domain.model.car.CarTypeFilter
import jp.soldario.userapp.R

data class NormalCarIcon(@DrawableRes val iconResId: Int, @StringRes val nameResId: Int) {

    override fun toString(): String = "Normal(iconResId=$iconResId, nameResId=$nameResId)"

    companion object {
        fun resolve(companyCodes: List<String>, carTypeCodes: List<String>): NormalCarIcon {
            val carType = CarTypeFilter.DEFAULT_FILTER.selectFilter(carTypeCodes)
            // Only emptiness counts, so one code or many give the same result; it changes the
            // label for the empty and special kinds, never for standard.
            val hasCompany = companyCodes.isNotEmpty()
            return when (carType) {
                is CarTypeFilter.EmptyCarTypeFilter ->
                    NormalCarIcon(
                        R.drawable.ic_n0,
                        if (hasCompany) R.string.car_type_group_any_group_car else R.string.car_type_group_any_car
                    )
                is CarTypeFilter.StandardCarTypeFilter ->
                    NormalCarIcon(R.drawable.ic_n1, R.string.car_type_group_standard_car)
                is CarTypeFilter.SpecialCarTypeFilter ->
                    NormalCarIcon(
                        R.drawable.ic_n2,
                        if (hasCompany) R.string.car_type_group_special_group_car else R.string.car_type_group_special_car
                    )
                is CarTypeFilter.AllSelectableCarTypeFilter -> error("Must not be reached here.")
            }
        }
    }
}
