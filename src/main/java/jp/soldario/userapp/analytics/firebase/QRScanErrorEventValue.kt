/*
 * One snake_case error string, exposed only through toString because value is private.
 */
package jp.soldario.userapp.analytics.firebase

enum class QRScanErrorEventValue(private val value: String) {
    INVALID_CODE("invalid_code"),
    ;

    override fun toString(): String = value
}
