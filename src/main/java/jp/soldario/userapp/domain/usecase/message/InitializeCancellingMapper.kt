/*
 * Replaces any cancel state with CancelState.Cancelling.INSTANCE, ignoring the state passed in.
 */
package jp.soldario.userapp.domain.usecase.message

internal object InitializeCancellingMapper : Mapper {
    override fun invoke(state: CancelState): CancelState {
        return CancelState.Cancelling.INSTANCE
    }
}
