/*
 * Reducer that, whatever the input state, returns an Error carrying TopError.Dismissed.Instance.
 */
package jp.soldario.userapp.domain.usecase.top

internal object SetCurrentOrderTypeAction : (TopState2) -> TopState2 {
    override fun invoke(state: TopState2): TopState2 = toOrderTypeAction()

    private fun toOrderTypeAction(): TopState2 {
        return TopState2.Error(TopError.Dismissed.Instance)
    }
}
