package state

import jp.soldario.userapp.view.top.dialog.ui_model.MiveRiaSelectionDialogListItem

/**
 * The limited-car selection dialog's rows; empty until the dialog seeds it with its argument list.
 */
data class MiveRiaListState(
    val list: List<MiveRiaSelectionDialogListItem> = emptyList(),
)
