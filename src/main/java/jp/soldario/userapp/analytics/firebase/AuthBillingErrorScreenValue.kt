/*
 * Screen values for event parameters; toString returns value, so a template prints "CancelFee".
 */
package jp.soldario.userapp.analytics.firebase

enum class AuthBillingErrorScreenValue(val value: String) {
    MAP("Map"),
    WALLET("Wallet"),
    CANCEL_FEE("CancelFee"),
    ;

    override fun toString(): String {
        return value
    }
}
