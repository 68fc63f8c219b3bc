/*
 * Callback that sets the shared activity view model's pin-down flag to true each time it runs.
 */
package jp.soldario.userapp.view.edit_area

internal class MarkFlagAction(private val fragment: SearchMapPointFragment) : () -> Unit {

    override fun invoke() {
        markFlagTrue()
    }

    private fun markFlagTrue() {
        fragment.activityViewModel.pinDownFlag().value = true
    }
}
