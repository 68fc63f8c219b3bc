/*
 * Replaces any cancel state with CancelState.Finished.INSTANCE, ignoring the state passed in.
 */
package jp.soldario.userapp.domain.usecase.message

internal object CancelReserveOrderFinished : Mapper {
    override fun invoke(state: CancelState): CancelState {
        return CancelState.Finished.INSTANCE
    }
}
