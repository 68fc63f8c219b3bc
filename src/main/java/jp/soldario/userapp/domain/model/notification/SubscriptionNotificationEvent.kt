/*
 * Parses subscription event strings; only "payment_error" maps to a named constant, and every
 * other string yields UNKNOWN.
 */
package jp.soldario.userapp.domain.model.notification

enum class SubscriptionNotificationEvent(private val rawValue: String) {
    PAYMENT_ERROR("payment_error"),
    UNKNOWN("");

    companion object {
        fun fromRawValue(value: String): SubscriptionNotificationEvent {
            return values().find { it.rawValue == value } ?: UNKNOWN
        }
    }
}
