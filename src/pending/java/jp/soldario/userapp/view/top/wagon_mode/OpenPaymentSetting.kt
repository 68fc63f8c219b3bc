/*
 * Function object that launches PaymentSettingActivity with source PaymentSettingSource.TOP_PAGE
 * through the launcher returned by WagonModeFragment.accessActivityLauncher.
 */
package jp.soldario.userapp.view.top.wagon_mode

import payment.PaymentSettingSource
import jp.soldario.userapp.view.payment.PaymentSettingActivity

class OpenPaymentSetting(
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
