/*
 * Integer id per notification category; ids skip numbers, so read id, never ordinal.
 */
package jp.soldario.userapp.domain.model.notification

enum class NotificationId(val id: Int) {
    DEFAULT(1),
    MESSAGE(5),
    COUPON(6),
    FRIEND_REFERRAL(7),
    SUBSCRIPTION(8);
}
