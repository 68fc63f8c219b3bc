/*
 * A Parcelable row for a wrapping-car selection dialog. fromModels maps each config model in order
 * and marks as selected every row whose wrapped id equals selectedContentId; an empty list yields
 * no rows.
 */
package jp.soldario.userapp.view.top.dialog.ui_model

import android.os.Parcelable
import jp.soldario.userapp.domain.model.AppConfigModel
import jp.soldario.userapp.domain.model.WrappingCarContentId
import kotlinx.parcelize.Parcelize

@Parcelize
data class MiveRiaSelectionDialogListItem(
    val contentId: WrappingCarContentId,
    val iconUrl: String,
    val introUrl: String,
    val isSelected: Boolean,
) : Parcelable {

    companion object {

        fun fromModels(
            models: List<AppConfigModel.WrappingCar>,
            selectedContentId: WrappingCarContentId
        ) = models.map {
            MiveRiaSelectionDialogListItem(
                WrappingCarContentId(it.wrappingCarContentId),
                it.iconUrl,
                it.introUrl,
                WrappingCarContentId(it.wrappingCarContentId) == selectedContentId
            )
        }
    }
}
