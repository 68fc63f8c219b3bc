/*
 * Replaces any cancel state with CancelState.Completed.INSTANCE, ignoring the state passed in.
 */
package jp.soldario.userapp.domain.usecase.message

internal object CancelNormalOrderCompleted : Mapper {
    override fun invoke(state: CancelState): CancelState {
        return CancelState.Completed.INSTANCE
    }
}
