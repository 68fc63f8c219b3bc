/*
 * Function object that calls refreshAfterUpdate and then refreshPayment on the view model from
 * WagonModeFragment.accessViewModel, in that order.
 */
package jp.soldario.userapp.view.top.wagon_mode

class RefreshAfterUpdate(
    private val fragment: WagonModeFragment,
) : () -> Unit {
    override fun invoke() = execute()
    fun execute() {
        WagonModeFragment.accessViewModel(fragment).refreshAfterUpdate()
        WagonModeFragment.accessViewModel(fragment).refreshPayment()
    }
}
