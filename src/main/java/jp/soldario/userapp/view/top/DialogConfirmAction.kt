/*
 * Dialog confirm callback that calls the view model's negative-close handler only when the reserve
 * slot failure event's shouldRefresh flag is true.
 */
package jp.soldario.userapp.view.top

import jp.soldario.userapp.view.top.view_model.TopViewEvent

private class DialogConfirmAction(
    private val event: TopViewEvent,
    private val activity: TopViewActivity,
) : () -> Unit {
    fun refreshWhenEnabled() {
        val refresh = (event as TopViewEvent.ReserveSlotFailure).shouldRefresh
        if (refresh) TopViewActivity.getViewModelOf(activity).onClickReserveSlotFailureDialogNegativeClose()
    }

    override fun invoke() = refreshWhenEnabled()
}
