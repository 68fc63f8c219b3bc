/*
 * Turns any cancel state into the general Error state wrapping the send failure.
 */
package jp.soldario.userapp.domain.usecase.message

/**
 * トランジション：メッセージ送信失敗
 */
internal class SendFailedTransition(
    private val error: Throwable
) : (CancelState) -> CancelState {

    override fun invoke(it: CancelState) : CancelState =
        CancelState.Error(error)

}
