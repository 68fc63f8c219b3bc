package jp.soldario.userapp.view.top.wagon_mode

import jp.soldario.userapp.R
import browser.ExternalBrowser

class OpenCancelFeeFaqLink(
    private val fragment: WagonModeFragment,
) : () -> Unit {
    override fun invoke() = execute()
    fun execute() {
        // Opens the same cancel-fee FAQ link as OpenCancelFaq.
        ExternalBrowser.open(
            fragment,
            fragment.getString(R.string.cancel_fee_faq_link)
        )
    }
}
