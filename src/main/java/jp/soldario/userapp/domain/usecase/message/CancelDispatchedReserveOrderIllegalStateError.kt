/*
 * Replaces any cancel state with a CancelError wrapping the IllegalStateException given at
 * construction.
 */
package jp.soldario.userapp.domain.usecase.message

internal class CancelDispatchedReserveOrderIllegalStateError(private val error: IllegalStateException) : Mapper {
    override fun invoke(state: CancelState): CancelState {
        return CancelState.CancelError(error)
    }
}
