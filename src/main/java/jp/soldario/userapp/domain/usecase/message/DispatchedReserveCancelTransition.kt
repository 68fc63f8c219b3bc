/*
 * Moves any cancel state to DispatchedReserveCancel holding the given fee info; the incoming state
 * is discarded.
 */
package jp.soldario.userapp.domain.usecase.message

import app.dialog.cancel.CancellationFeeInfo

/**
 * トランジション：キャンセル料情報を持つキャンセル確認状態へ
 */
internal class DispatchedReserveCancelTransition(
    private val info: CancellationFeeInfo
) : (CancelState) -> CancelState {

    override fun invoke(it: CancelState) : CancelState =
        CancelState.CancelStage.DispatchedReserveCancel(info)

}
