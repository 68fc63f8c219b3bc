/*
 * Stops the fragment's animation view each time a stop event arrives.
 */
package jp.soldario.userapp.view.top.wagon_mode

internal class ViewModelStopCollector(
    private val fragment: WagonModeFragment
) {

    operator fun invoke(value: Unit) {
        fragment.binding.animationView.stop()
    }
}
