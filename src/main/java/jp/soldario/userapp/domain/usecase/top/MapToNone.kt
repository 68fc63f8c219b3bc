/*
 * Maps any top state to the shared Retry instance, ignoring the input.
 */
package jp.soldario.userapp.domain.usecase.top

internal object MapToNone {
    fun mapToNone(state: TopState2): TopState2 =
        TopState2.Retry.INSTANCE
}
