/*
 * Replaces any cancel state with CancelError carrying the failure, ignoring the previous state.
 */
package jp.soldario.userapp.domain.usecase.message

/**
 * トランジション：キャンセル失敗
 */
internal class CancelFailureTransition(
    private val error: Throwable
) : (CancelState) -> CancelState {

    override fun invoke(it: CancelState) : CancelState =
        CancelState.CancelError(error)

}
