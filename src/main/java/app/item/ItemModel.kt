package app.item

import android.view.View
import app.booking.Company
import jp.soldario.userapp.domain.model.CompanyCode
import jp.soldario.userapp.domain.model.ui.ImageSource
import jp.soldario.userapp.domain.model.ui.Text

/**
 * One switch row of the company setting lists (`SwitchItemBinding3`/`ToggleRowBinding`): the
 * company's logo and name and whether it is selected; `companyCode` ties the rows of one company
 * that serves several areas together. A company row carries no value text, so its details block
 * stays hidden.
 */
data class ItemModel(
    val companyCode: CompanyCode,
    val icon: ImageSource,
    val title: Text,
    val value: Text,
    val detailsVisibility: Int,
    val isChecked: Boolean,
) {
    companion object {
        @JvmStatic
        fun fromCompany(company: Company) = ItemModel(
            companyCode = company.code,
            icon = ImageSource.Uri(android.net.Uri.parse(company.iconUrl)),
            title = company.name.toText(),
            value = Text.empty(),
            detailsVisibility = View.GONE,
            isChecked = company.isSelected,
        )
    }
}
