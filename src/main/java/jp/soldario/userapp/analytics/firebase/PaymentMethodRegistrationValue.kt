/*
 * Registration entry-point strings; value is public, and toString returns the same string.
 */
package jp.soldario.userapp.analytics.firebase

enum class PaymentMethodRegistrationValue(val value: String) {
    INITIAL_SETTING("InitialSetting"),
    MENU("Menu"),
    MAP("Map"),
    WALLET("Wallet"),
    PREMIUM("Premium"),
    CANCEL_FEE("CancelFee"),
    ;

    override fun toString(): String = value
}
