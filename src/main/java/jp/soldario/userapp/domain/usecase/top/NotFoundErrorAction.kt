/*
 * Reducer that ignores the current state and wraps the not-found error given at construction in a
 * TopState2.Error.
 */
package jp.soldario.userapp.domain.usecase.top

internal class NotFoundErrorAction(
    private val error: TopError.NotFoundError
) : (TopState2) -> TopState2 {
    override fun invoke(state: TopState2): TopState2 = toErrorAction()

    private fun toErrorAction(): TopState2 {
        return TopState2.Error(error)
    }
}
