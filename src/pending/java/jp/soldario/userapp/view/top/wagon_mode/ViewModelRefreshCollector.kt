/*
 * Asks the fragment's view model to refresh on each emitted request.
 */
package jp.soldario.userapp.view.top.wagon_mode

internal class ViewModelRefreshCollector(
    private val fragment: WagonModeFragment
) {

    operator fun invoke(value: Unit) {
        fragment.viewModel.refresh()
    }
}
