/*
 * Reports whether the user's joined subscription renews by auto payment, as a "true" or "false"
 * string returned by toString.
 */
package jp.soldario.userapp.analytics.firebase

import app.booking.UserSubscriptionStatus

enum class IsRenewalSubscriptionValue(private val value: String) {
    TRUE("true"),
    FALSE("false")
    ;

    companion object {
        /**
         * With no joined subscription, let is skipped and the elvis operator gives FALSE.
         */
        fun fromUserSubscriptionStatus(userSubscriptionStatus: UserSubscriptionStatus): IsRenewalSubscriptionValue
                = userSubscriptionStatus.joinedUserSubscription?.let {
            when (it.isAutoPayment) {
                true -> TRUE
                false -> FALSE
            }
        } ?: FALSE
    }

    override fun toString(): String = value
}
