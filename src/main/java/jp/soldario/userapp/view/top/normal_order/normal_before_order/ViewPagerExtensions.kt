/*
 * Feeds dispatch-mode items to the pager, then selects the page of the chosen mode.
 */
package jp.soldario.userapp.view.top.normal_order.normal_before_order

import androidx.viewpager2.widget.ViewPager2
import jp.soldario.userapp.view.top.normal_order.normal_before_order.view_pager.NormalDispatchModePagerAdapter

fun ViewPager2.submitPanelModel(model: NormalOrderPanelUiModel.DispatchModeUiModel) {
    (adapter as NormalDispatchModePagerAdapter).submitList(model.dispatchModeItems) {
        // The enum ordinal serves as the page index, so the items must follow enum order; for
        // example, ordinal 1 selects page 1, with no animation.
        model.dispatchModeType.ordinal.let {
            if (currentItem != it) {
                setCurrentItem(it, false)
            }
        }
    }
}
