/*
 * Replaces any cancel state with CancelState.Processing.INSTANCE, ignoring the state passed in.
 */
package jp.soldario.userapp.domain.usecase.message

internal object InitializeProcessingMapper : Mapper {
    override fun invoke(state: CancelState): CancelState {
        return CancelState.Processing.INSTANCE
    }
}
