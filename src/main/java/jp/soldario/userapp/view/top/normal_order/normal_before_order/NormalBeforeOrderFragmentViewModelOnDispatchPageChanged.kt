/*
 * Asks the use case to switch dispatch mode when the pager page changes.
 */
package jp.soldario.userapp.view.top.normal_order.normal_before_order

import jp.soldario.userapp.domain.model.AppMode.NormalDispatchMode

internal suspend fun NormalBeforeOrderFragmentViewModel.changeDispatchModeOnPageChanged(dispatchModeType: NormalDispatchMode) {
    // The switch runs only when this check is exactly false, so a true result leaves the current
    // mode unchanged.
    if (uiState.value.normalOrderPanelUiModel.dispatchModeUiModel.isTaxiWithCustomItems() == false) {
        useCase.changeDispatchMode(dispatchModeType)
    }
}
