/*
 * Function object that hands the order number from a ShowCancelFee state's cancelFee, plus its
 * userId, to WagonModeFragment.accessSendInquiryEmail.
 */
package jp.soldario.userapp.view.top.wagon_mode

import jp.soldario.userapp.viewmodel.top.wagon_mode.WagonModeViewModel

class ConfirmCancelFee(
    private val fragment: WagonModeFragment,
    private val state: WagonModeViewModel.Action,
) : () -> Unit {
    override fun invoke() = execute()
    fun execute() {
        // Precondition: state must be a ShowCancelFee action, or this cast throws
        // ClassCastException.
        val action = state as WagonModeViewModel.Action.ShowCancelFee
        WagonModeFragment.accessSendInquiryEmail(fragment, action.cancelFee.orderNo, action.userId)
    }
}
