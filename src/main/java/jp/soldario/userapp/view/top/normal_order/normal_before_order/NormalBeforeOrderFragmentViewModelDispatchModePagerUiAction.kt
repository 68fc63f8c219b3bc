/*
 * Forwards a dispatch-mode pager action into userActionChannel, suspending until the emit returns.
 */
package jp.soldario.userapp.view.top.normal_order.normal_before_order

internal suspend fun NormalBeforeOrderFragmentViewModel.emitDispatchModePagerUiAction(dispatchModePagerUiAction: NormalBeforeOrderAction) {
    userActionChannel.emit(dispatchModePagerUiAction)
}
