/*
 * Function object that forwards to refreshPayment on the view model returned by
 * WagonModeFragment.accessViewModel.
 */
package jp.soldario.userapp.view.top.wagon_mode

class RefreshPayment(
    private val fragment: WagonModeFragment,
) : () -> Unit {
    override fun invoke() = execute()
    fun execute() {
        WagonModeFragment.accessViewModel(fragment).refreshPayment()
    }
}
