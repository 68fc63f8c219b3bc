/*
 * Notification type parsed from strings; toString returns the raw value, so a printed constant
 * round-trips through fromRawValue.
 */
package jp.soldario.userapp.domain.model.notification

enum class NotificationType(private val rawValue: String) {
    NEWS("news"),
    RESERVE("reserve"),
    UNKNOWN("");

    override fun toString(): String = rawValue

    companion object {
        fun fromRawValue(value: String): NotificationType {
            return values().find { it.rawValue == value } ?: UNKNOWN
        }
    }
}
