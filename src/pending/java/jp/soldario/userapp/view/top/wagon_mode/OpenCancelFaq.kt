/*
 * Function object that opens the URL string stored under R.string.cancel_fee_faq_link through the
 * fragment's openUrl extension.
 */
package jp.soldario.userapp.view.top.wagon_mode

import jp.soldario.userapp.R
import app.binding.adapter.openUrl

class OpenCancelFaq(
    private val fragment: WagonModeFragment,
) : () -> Unit {
    override fun invoke() = execute()
    fun execute() {
        fragment.openUrl(fragment.getString(R.string.cancel_fee_faq_link)
        )
    }
}
