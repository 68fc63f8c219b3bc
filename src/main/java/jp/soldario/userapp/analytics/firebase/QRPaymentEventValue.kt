/*
 * One wallet string, returned by toString rather than the constant name SOLDARIO_WALLET.
 */
package jp.soldario.userapp.analytics.firebase

enum class QRPaymentEventValue(private val value: String) {
    SOLDARIO_WALLET("S.RIDEWallet"),
    ;

    override fun toString(): String = value
}
