/*
 * Parses friend-referral event strings; any value other than "get_coupon" yields UNKNOWN, and
 * matching is case-sensitive.
 */
package jp.soldario.userapp.domain.model.notification

enum class FriendReferralNotificationEvent(private val rawValue: String) {
    GET_COUPON("get_coupon"),
    UNKNOWN("");

    companion object {
        fun fromRawValue(value: String): FriendReferralNotificationEvent {
            return values().find { it.rawValue == value } ?: UNKNOWN
        }
    }
}
