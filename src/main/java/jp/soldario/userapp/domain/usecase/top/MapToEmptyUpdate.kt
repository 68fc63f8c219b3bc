/*
 * Maps any top state to an unauthorized error state, ignoring the input.
 */
package jp.soldario.userapp.domain.usecase.top

internal object MapToEmptyUpdate {
    fun mapToEmptyUpdate(state: TopState2): TopState2 =
        TopState2.Error(TopError.Unauthorized.Instance)
}
