/*
 * Function object that opens the URL string stored under R.string.wallet_supported_companies
 * through the fragment's openUrl extension.
 */
package jp.soldario.userapp.view.top.wagon_mode

import jp.soldario.userapp.R
import app.binding.adapter.openUrl

class OpenSupportedCompanies(
    private val fragment: WagonModeFragment,
) : () -> Unit {
    override fun invoke() = execute()
    fun execute() {
        fragment.openUrl(fragment.getString(R.string.wallet_supported_companies)
        )
    }
}
