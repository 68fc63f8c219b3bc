/*
 * Dialog callback that does nothing when invoked.
 */
package jp.soldario.userapp.view.top

private object NoOpDialogAction : () -> Unit {
    fun doNothing() = Unit
    override fun invoke() = doNothing()
}
