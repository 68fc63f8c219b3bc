/*
 * Starts the fragment's animation view each time a start event arrives.
 */
package jp.soldario.userapp.view.top.wagon_mode

internal class ViewModelStartCollector(
    private val fragment: WagonModeFragment
) {

    operator fun invoke(value: Unit) {
        fragment.binding.animationView.start()
    }
}
