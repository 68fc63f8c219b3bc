/*
 * A QR scan ends as "Complete" or "Cancel", the strings that toString returns.
 */
package jp.soldario.userapp.analytics.firebase

enum class QRScanFinishEventValue(private val value: String) {
    COMPLETE("Complete"),
    CANCEL("Cancel"),
    ;

    override fun toString(): String = value
}
