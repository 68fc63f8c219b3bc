/*
 * State reducer that ignores the current state and always yields an Error carrying
 * TopError.Cancelled.Instance.
 */
package jp.soldario.userapp.domain.usecase.top

internal object CancelledAction : (TopState2) -> TopState2 {
    override fun invoke(state: TopState2): TopState2 = toStateAction()

    private fun toStateAction(): TopState2 {
        return TopState2.Error(TopError.Cancelled.Instance)
    }
}
