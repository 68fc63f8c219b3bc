/*
 * Function object that runs resetWagonState, loadWagonState and updateWagonView on the fragment's
 * view model, in that order, fetching it through accessViewModel each time.
 */
package jp.soldario.userapp.view.top.wagon_mode

class RefreshWagonState(
    private val fragment: WagonModeFragment,
) : () -> Unit {
    override fun invoke() = execute()
    fun execute() {
        WagonModeFragment.accessViewModel(fragment).resetWagonState()
        WagonModeFragment.accessViewModel(fragment).loadWagonState()
        WagonModeFragment.accessViewModel(fragment).updateWagonView()
    }
}
