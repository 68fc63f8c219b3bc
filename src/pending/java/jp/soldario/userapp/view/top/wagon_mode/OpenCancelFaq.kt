package jp.soldario.userapp.view.top.wagon_mode

import jp.soldario.userapp.R
import browser.ExternalBrowser

class OpenCancelFaq(
    private val fragment: WagonModeFragment,
) : () -> Unit {
    override fun invoke() = execute()
    fun execute() {
        // Opens the cancel-fee FAQ link from string resources in an external browser.
        ExternalBrowser.open(
            fragment,
            fragment.getString(R.string.cancel_fee_faq_link)
        )
    }
}
