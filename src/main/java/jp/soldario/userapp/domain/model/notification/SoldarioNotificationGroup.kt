/*
 * Notification group with string raw values; toString yields the raw value, and fromRawValue maps
 * unmatched or differently cased strings to UNKNOWN.
 */
package jp.soldario.userapp.domain.model.notification

enum class SoldarioNotificationGroup(private val rawValue: String) {
    RESERVE("reserve"),
    COUPON("coupon"),
    SUBSCRIPTION("subscription"),
    FRIEND("friend"),
    UNKNOWN("");

    override fun toString(): String = rawValue

    companion object {
        fun fromRawValue(value: String): SoldarioNotificationGroup {
            return values().find { it.rawValue == value } ?: UNKNOWN
        }
    }
}
