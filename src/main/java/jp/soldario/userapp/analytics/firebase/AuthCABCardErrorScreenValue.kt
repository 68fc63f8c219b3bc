/*
 * Screen values whose toString returns value, so WALLET becomes "Wallet" in a Bundle.
 */
package jp.soldario.userapp.analytics.firebase

enum class AuthCABCardErrorScreenValue(val value: String) {
    MAP("Map"),
    WALLET("Wallet"),
    CANCEL_FEE("CancelFee"),
    ;

    override fun toString(): String {
        return value
    }
}
