/*
 * Parses coupon event strings by exact, case-sensitive match on each raw value, returning UNKNOWN
 * when nothing matches.
 */
package jp.soldario.userapp.domain.model.notification

enum class CouponNotificationEvent(private val rawValue: String) {
    GET_COUPON("get_coupon"),
    EXPIRE("expire"),
    UNKNOWN("");

    companion object {
        fun fromRawValue(value: String): CouponNotificationEvent {
            return values().find { it.rawValue == value } ?: UNKNOWN
        }
    }
}
