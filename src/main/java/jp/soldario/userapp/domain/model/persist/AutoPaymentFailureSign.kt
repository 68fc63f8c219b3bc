/*
 * Records whether the auto-payment failure dialog and its notification icon have already been
 * shown.
 */
package jp.soldario.userapp.domain.model.persist

data class AutoPaymentFailureSign(
    /**
     * 自動決済失敗ダイアログを表示済か
     */
    val isDialogAlreadyDisplayed: Boolean,
    /**
     * 自動決済失敗通知アイコンは表示済か
     */
    val isNotificationIconAlreadyDisplayed: Boolean
) {
    companion object {
        /**
         * Both flags false, meaning neither has been shown.
         */
        val default = AutoPaymentFailureSign(false, false)
    }
}
