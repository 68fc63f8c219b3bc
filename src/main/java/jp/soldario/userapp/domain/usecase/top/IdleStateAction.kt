/*
 * Reducer that ignores the current state and always returns the shared TopState2.Hidden instance.
 */
package jp.soldario.userapp.domain.usecase.top

internal object IdleStateAction : (TopState2) -> TopState2 {
    override fun invoke(state: TopState2): TopState2 = toIdleState()

    private fun toIdleState(): TopState2 {
        return TopState2.Hidden.INSTANCE
    }
}
