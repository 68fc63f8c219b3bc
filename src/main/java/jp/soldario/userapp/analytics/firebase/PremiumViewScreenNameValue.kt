/*
 * Premium screen names, each the constant name written in PascalCase, so PREMIUM_RECEIPT_DETAIL
 * gives "PremiumReceiptDetail". Because value is private, toString is the only way to read them.
 */
package jp.soldario.userapp.analytics.firebase

enum class PremiumViewScreenNameValue(private val value: String) {
    PREMIUM_HOME("PremiumHome"),
    PREMIUM_JOIN("PremiumJoin"),
    PREMIUM_SELECT_PAYMENT("PremiumSelectPayment"),
    PREMIUM_JOIN_SUCCESS("PremiumJoinSuccess"),
    PREMIUM_CHANGE_RENEWAL("PremiumChangeRenewal"),
    PREMIUM_RECEIPT("PremiumReceipt"),
    PREMIUM_RECEIPT_DETAIL("PremiumReceiptDetail"),
    ;

    override fun toString(): String = value
}
