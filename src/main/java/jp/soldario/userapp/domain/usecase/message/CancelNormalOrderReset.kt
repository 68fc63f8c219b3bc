/*
 * Replaces any cancel state with CancelState.Reset.INSTANCE, ignoring the state passed in.
 */
package jp.soldario.userapp.domain.usecase.message

internal object CancelNormalOrderReset : Mapper {
    override fun invoke(state: CancelState): CancelState {
        return CancelState.Reset.INSTANCE
    }
}
