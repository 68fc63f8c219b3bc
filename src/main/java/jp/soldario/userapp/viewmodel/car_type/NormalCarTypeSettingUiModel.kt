/*
 * Builds the display state for the normal car-type setting screen from a NormalCarTypeSetting. The
 * data class holds resource ids, visibilities, an alpha value and flags, and fromModel derives
 * each of them from the selected car-type filter and the company-setting flags. An all-selectable
 * filter switches the title, caution text and FAQ link to their all-car-type variants and hides
 * the company setting. A standard filter dims the company-setting row and makes it unclickable.
 */
package jp.soldario.userapp.viewmodel.car_type

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.cartype.setting.NormalCarTypeSetting
import app.di2.ColorIds
import app.di2.ResourceIds
import jp.soldario.userapp.domain.model.car.CarTypeFilter

/**
 * The defaults hide the company setting and the caution and leave the row unclickable, and
 * fromModel sets every field explicitly.
 */
data class NormalCarTypeSettingUiModel(
    @StringRes val titleResId: Int = ResourceIds.normalCarTypeTitle,
    val carTypeListItems: List<CarTypeItem2> = emptyList(),
    val companySettingVisibility: Int = View.GONE,
    val isApplyCompanySettingSwitchOn: Boolean = false,
    val applyCompanySettingSwitchAlpha: Float = 1.0f,
    @ColorRes val arrowIconTintResId: Int = ColorIds.arrowIconTint,
    @StringRes val companySettingTitleResId: Int = ResourceIds.companySettingTitle,
    @ColorRes val companySettingTitleColorResId: Int = ColorIds.companySettingTitleColor,
    val companySettingClickable: Boolean = false,
    val cautionTitleVisibility: Int = View.GONE,
    @StringRes val cautionDescriptionResId: Int = ResourceIds.cautionDescription,
    @StringRes val faqUrlResId: Int = ResourceIds.faqUrl
) {
    companion object {
        /**
         * Inside with(model), the names selectedCarType, useCompanySetting and specifiedCompany
         * are read from the model.
         */
        fun fromModel(model: NormalCarTypeSetting) = with(model) {
            // Only the all-selectable filter counts as the all selection; every other filter
            // (empty, special, standard) does not.
            val isAllSelectionCarType = when (selectedCarType) {
                is CarTypeFilter.AllSelectableCarTypeFilter -> true
                is CarTypeFilter.EmptyCarTypeFilter -> false
                is CarTypeFilter.SpecialCarTypeFilter -> false
                is CarTypeFilter.StandardCarTypeFilter -> false
                else -> false
            }
            // The standard filter drives the disabled look: for a standard filter the alpha is
            // 0.5, the tint and title colour use their disabled ids, and clickable is false; any
            // other filter gives 1.0, the normal colours and a clickable row.
            val isStandard = selectedCarType is CarTypeFilter.StandardCarTypeFilter

            NormalCarTypeSettingUiModel(
                titleResId = if (isAllSelectionCarType) ResourceIds.allCarTypeTitle
                else ResourceIds.normalCarTypeTitle,
                carTypeListItems = CarTypeItem2.mapper.toCarTypeItems(model),
                companySettingVisibility =
                if (isAllSelectionCarType) View.GONE
                else View.VISIBLE,
                isApplyCompanySettingSwitchOn = useCompanySetting,
                applyCompanySettingSwitchAlpha = if (isStandard) {
                    0.5f
                } else {
                    1.0f
                },
                arrowIconTintResId = if (isStandard) {
                    ColorIds.arrowIconTintDisabled
                } else {
                    ColorIds.arrowIconTint
                },
                companySettingTitleResId = if (specifiedCompany) {
                    ResourceIds.specifiedCompanySettingTitle
                } else {
                    ResourceIds.companySettingTitle
                },
                companySettingTitleColorResId = if (isStandard) {
                    ColorIds.companySettingTitleColorDisabled
                } else {
                    ColorIds.companySettingTitleColor
                },
                companySettingClickable = isStandard.not(),
                cautionTitleVisibility = if (isAllSelectionCarType) {
                    View.VISIBLE
                } else {
                    View.GONE
                },
                cautionDescriptionResId = if (isAllSelectionCarType) {
                    ResourceIds.allCarTypeCautionDescription
                } else {
                    ResourceIds.cautionDescription
                },
                faqUrlResId = if (isAllSelectionCarType) {
                    ResourceIds.allCarTypeFaqUrl
                } else {
                    ResourceIds.faqUrl
                },
            )
        }


    }
}
