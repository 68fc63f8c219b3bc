/*
 * Function object that opens PaymentSettingActivity via WagonModeFragment.accessActivityLauncher,
 * using PaymentSettingSource.TOP_PAGE, with no view-model call beforehand.
 */
package jp.soldario.userapp.view.top.wagon_mode

import payment.PaymentSettingSource
import jp.soldario.userapp.view.payment.PaymentSettingActivity

class OpenPaymentSettingRetry(
    private val fragment: WagonModeFragment,
) : () -> Unit {
    override fun invoke() = execute()
    fun execute() {
        WagonModeFragment.accessActivityLauncher(fragment).launch(
            PaymentSettingActivity.createIntent(
                fragment.requireContext(),
                PaymentSettingSource.TOP_PAGE
            )
        )
    }
}
