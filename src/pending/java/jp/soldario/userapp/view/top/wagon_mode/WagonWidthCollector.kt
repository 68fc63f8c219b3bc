/*
 * Applies each emitted width to the wagon view; reassigning the layout params makes the view
 * request a new layout.
 */
package jp.soldario.userapp.view.top.wagon_mode

internal class WagonWidthCollector(
    private val fragment: WagonModeFragment
) {

    operator fun invoke(value: Int) {
        val layoutParams = fragment.binding.wagonView.layoutParams
        layoutParams.width = value
        fragment.binding.wagonView.layoutParams = layoutParams
    }
}
