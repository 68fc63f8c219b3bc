/*
 * Function object that calls resetWagonState then updateWagonView on the fragment's view model,
 * with no loadWagonState call between them.
 */
package jp.soldario.userapp.view.top.wagon_mode

class ResetWagonView(
    private val fragment: WagonModeFragment,
) : () -> Unit {
    override fun invoke() = execute()
    fun execute() {
        WagonModeFragment.accessViewModel(fragment).resetWagonState()
        WagonModeFragment.accessViewModel(fragment).updateWagonView()
    }
}
