/*
 * Screen values; toString returns value, so MAP is sent as "Map".
 */
package jp.soldario.userapp.analytics.firebase

enum class AuthCreditCardErrorScreenValue(val value: String) {
    MAP("Map"),
    WALLET("Wallet"),
    CANCEL_FEE("CancelFee"),
    ;

    override fun toString(): String {
        return value
    }
}
