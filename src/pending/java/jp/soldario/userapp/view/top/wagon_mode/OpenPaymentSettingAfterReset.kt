/*
 * Function object that calls prepareForPaymentSetting on the fragment's view model, then launches
 * PaymentSettingActivity with source TOP_PAGE.
 */
package jp.soldario.userapp.view.top.wagon_mode

import payment.PaymentSettingSource
import jp.soldario.userapp.view.payment.PaymentSettingActivity

class OpenPaymentSettingAfterReset(
    private val fragment: WagonModeFragment,
) : () -> Unit {
    override fun invoke() = execute()
    fun execute() {
        // Runs before the launch call, so preparation has finished when the intent is handed to
        // the launcher.
        WagonModeFragment.accessViewModel(fragment).prepareForPaymentSetting()
        WagonModeFragment.accessActivityLauncher(fragment).launch(
            PaymentSettingActivity.createIntent(fragment.requireContext(), PaymentSettingSource.TOP_PAGE)
        )
    }
}
