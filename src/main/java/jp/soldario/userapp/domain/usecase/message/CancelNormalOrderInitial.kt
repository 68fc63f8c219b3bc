/*
 * Replaces any cancel state with CancelState.Initial.INSTANCE, ignoring the state passed in.
 */
package jp.soldario.userapp.domain.usecase.message

internal object CancelNormalOrderInitial : Mapper {
    override fun invoke(state: CancelState): CancelState {
        return CancelState.Initial.INSTANCE
    }
}
