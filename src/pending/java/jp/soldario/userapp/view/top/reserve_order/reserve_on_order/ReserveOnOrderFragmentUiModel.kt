package jp.soldario.userapp.view.top.reserve_order.reserve_on_order

import app.ride.map.ButtonItem
import order.ui.PanelItem as ReserveOnOrderFragmentListItemUiModel

/**
 * Initial state is built by createDefault: the default slide bar button and an empty item list.
 */
data class ReserveOnOrderFragmentUiModel(
    val slideBarState: ButtonItem,
    val items: List<ReserveOnOrderFragmentListItemUiModel>,
) {
    companion object {
        fun createDefault(): ReserveOnOrderFragmentUiModel = ReserveOnOrderFragmentUiModel(
            slideBarState = ButtonItem.Default,
            items = emptyList(),
        )
    }
}
