/*
 * Singleton transition that always returns the shared Standby instance, whatever the current
 * state.
 */
package jp.soldario.userapp.domain.usecase.message

/**
 * トランジション：キャンセル待機状態へ戻す
 */
internal object ResetToStandby : (CancelState) -> CancelState {

    override fun invoke(it: CancelState) : CancelState =
        CancelState.CancelStage.Standby.INSTANCE

}
