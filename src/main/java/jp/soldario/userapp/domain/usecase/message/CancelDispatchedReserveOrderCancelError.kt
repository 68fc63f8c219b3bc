/*
 * Replaces any cancel state with a CancelError wrapping the throwable given at construction.
 */
package jp.soldario.userapp.domain.usecase.message

internal class CancelDispatchedReserveOrderCancelError(private val error: Throwable) : Mapper {
    override fun invoke(state: CancelState): CancelState {
        return CancelState.CancelError(error)
    }
}
