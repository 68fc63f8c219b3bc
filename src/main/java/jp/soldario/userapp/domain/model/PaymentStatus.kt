/*
 * PaymentStatus maps the server's payment status strings to enum constants. Any string it does not
 * recognise becomes UNKNOWN instead of throwing.
 */
package jp.soldario.userapp.domain.model

enum class PaymentStatus(private val rawValue: String) {
    // 未清算
    NOT_PAID("not_paid"),
    // システム清算済(決済プロバイダ決済完了)
    SYSTEM_PAID("system_paid"),
    // システム清算失敗(決済プロバイダ決済失敗)
    SYSTEM_PAID_FAILURE("system_paid_failure"),
    // キャンセル・返金処理待ち
    WILL_CANCEL_REFUND("will_cancel_refund"),
    // キャンセル・返金済
    CANCEL_REFUNDED("cancel_refunded"),
    // キャンセル・返金失敗
    CANCEL_REFUND_FAILURE("cancel_refund_failure"),

    UNKNOWN(""),
    ;

    companion object {

        /**
         * This is a linear search by rawValue; for example, "system_paid" gives SYSTEM_PAID, and
         * unlisted text gives UNKNOWN.
         */
        fun fromRawValue(value: String): PaymentStatus {
            return PaymentStatus.values()
                .firstOrNull { it.rawValue == value }
                ?: UNKNOWN
        }
    }
}
