/*
 * A single media type string, "Tablet", exposed only through the overridden toString.
 */
package jp.soldario.userapp.analytics.firebase

enum class QRPaymentMediaTypeEventValue(private val value: String) {
    TABLET("Tablet"),
    ;

    override fun toString(): String = value
}
