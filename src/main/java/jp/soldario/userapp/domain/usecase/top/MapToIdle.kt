/*
 * Maps any top state to the shared Refreshing instance, ignoring the input.
 */
package jp.soldario.userapp.domain.usecase.top

internal object MapToIdle {
    fun mapToIdle(state: TopState2): TopState2 =
        TopState2.Refreshing.INSTANCE
}
