/*
 * A single account type string, readable only through toString because value is private.
 */
package jp.soldario.userapp.analytics.firebase

enum class PaymentAccountTypeValue(private val value: String) {
    BUSINESS("Business"),
    ;

    override fun toString(): String = value
}
