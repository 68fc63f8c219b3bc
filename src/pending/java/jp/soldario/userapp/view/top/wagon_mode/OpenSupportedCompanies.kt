package jp.soldario.userapp.view.top.wagon_mode

import jp.soldario.userapp.R
import browser.ExternalBrowser

class OpenSupportedCompanies(
    private val fragment: WagonModeFragment,
) : () -> Unit {
    override fun invoke() = execute()
    fun execute() {
        // Opens the supported-companies page from string resources in an external browser.
        ExternalBrowser.open(
            fragment,
            fragment.getString(R.string.wallet_supported_companies)
        )
    }
}
