/*
 * Forwards every throwable it receives to the view model's error report, so it can serve as an
 * error callback.
 */
package jp.soldario.userapp.view.top

/** エラーハンドラ。すべてのエラーを ViewModel に報告する。 */
internal class ErrorHandler(
    private val activity: TopViewActivity,
) : (Throwable) -> Unit {
    fun handleError(throwable: Throwable) {
        TopViewActivity.getViewModelOf(activity).reportError(throwable)
    }

    override fun invoke(throwable: Throwable) = handleError(throwable)
}
