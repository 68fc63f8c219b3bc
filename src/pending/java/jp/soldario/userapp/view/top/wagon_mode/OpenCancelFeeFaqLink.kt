/*
 * Function object that passes the string resource cancel_fee_faq_link to the fragment's openUrl
 * extension when invoked.
 */
package jp.soldario.userapp.view.top.wagon_mode

import jp.soldario.userapp.R
import app.binding.adapter.openUrl

class OpenCancelFeeFaqLink(
    private val fragment: WagonModeFragment,
) : () -> Unit {
    override fun invoke() = execute()
    fun execute() {
        fragment.openUrl(fragment.getString(R.string.cancel_fee_faq_link)
        )
    }
}
