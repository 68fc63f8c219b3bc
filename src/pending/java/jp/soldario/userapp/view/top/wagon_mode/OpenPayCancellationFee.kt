/*
 * Function object that starts PayCancellationFeeActivity from the fragment, building its intent
 * from the order number, amount and percent in a ShowCancelFee state.
 */
package jp.soldario.userapp.view.top.wagon_mode

import jp.soldario.userapp.view.top.pay_cancellation_fee.PayCancellationFeeActivity
import jp.soldario.userapp.viewmodel.top.wagon_mode.WagonModeViewModel

class OpenPayCancellationFee(
    private val fragment: WagonModeFragment,
    private val state: WagonModeViewModel.Action,
) : () -> Unit {
    override fun invoke() = execute()
    fun execute() {
        // Throws ClassCastException unless state is a ShowCancelFee action.
        val action = state as WagonModeViewModel.Action.ShowCancelFee
        fragment.startActivity(
            PayCancellationFeeActivity.createIntent(
                fragment.requireContext(),
                orderNo = requireNotNull(action.cancelFee.orderNo),
                amount = requireNotNull(action.cancelFee.amount).toInt(),
                fee = requireNotNull(action.cancelFee.percent).toInt()
            )
        )
    }
}
