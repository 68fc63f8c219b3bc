/*
 * Sorts a subscription status into the "Trial", "Subscribed" or "Unsubscribed" string, which the
 * overridden toString returns.
 */
package jp.soldario.userapp.analytics.firebase

import app.booking.UserSubscriptionStatus

enum class UserSubscriptionStatusValue(private val value: String) {
    TRIAL("Trial"),
    SUBSCRIBED("Subscribed"),
    UNSUBSCRIBED("Unsubscribed"),
    ;

    companion object {
        fun fromUserSubscriptionStatus(userSubscriptionStatus: UserSubscriptionStatus): UserSubscriptionStatusValue =
            when {
                userSubscriptionStatus.isJoinedSubscriptionActive -> SUBSCRIBED
                userSubscriptionStatus.isFreeTrialAvailable() -> TRIAL
                else -> UNSUBSCRIBED
            }
    }

    override fun toString(): String = value
}
