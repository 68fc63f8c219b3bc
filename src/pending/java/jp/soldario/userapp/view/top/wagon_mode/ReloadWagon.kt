/*
 * Function object that forwards to reloadWagon on the view model returned by
 * WagonModeFragment.accessViewModel.
 */
package jp.soldario.userapp.view.top.wagon_mode

class ReloadWagon(
    private val fragment: WagonModeFragment,
) : () -> Unit {
    override fun invoke() = execute()
    fun execute() {
        WagonModeFragment.accessViewModel(fragment).reloadWagon()
    }
}
