/*
 * Combines plan, user-subscription, trial-status and payment data into one snapshot of a user's
 * subscription state. create takes the joined plan from the first enabled premium user
 * subscription and the joinable plan from the first premium plan. It then looks up the trial
 * status of each. The query methods read only these stored fields.
 */
package app.booking

import jp.soldario.userapp.domain.model.SubscriptionId
import jp.soldario.userapp.domain.model.SubscriptionPayment
import jp.soldario.userapp.domain.model.SubscriptionPaymentResultType

data class UserSubscriptionStatus(
    val joinedUserSubscription: UserSubscription?,
    val joinedSubscription: Subscription?,
    val joinedUserSubscriptionFreeTrialStatus: SubscriptionTrialStatus?,
    val latestSubscriptionPayment: SubscriptionPayment?,
    val joinableSubscription: Subscription?,
    val joinableSubscriptionTrialStatus: SubscriptionTrialStatus?,
    val userSubscriptions: List<UserSubscription>,
){

    fun isFreeTrialAvailable(): Boolean {
        // With no joined subscription, the answer depends on the joinable plan. Otherwise it
        // depends on the joined plan's trial status.
        return if (joinedUserSubscription == null) {
            joinableSubscription != null && joinableSubscriptionTrialStatus?.isEnabled == true
        } else {
            joinedUserSubscription?.let {
                joinedSubscription != null && joinedUserSubscriptionFreeTrialStatus?.isEnabled == true
            } ?: false
        }
    }

    fun isPaymentFailed(): Boolean? {
        // The result is taken from the joined subscription when it is non-null. Otherwise it comes
        // from the first user subscription, even if that value is null. The payment record is used
        // only when the list is empty.
        val paymentResultType = joinedUserSubscription?.latestPaymentResultType ?: userSubscriptions.firstOrNull().let { if (it != null) it.latestPaymentResultType else latestSubscriptionPayment?.resultType }
        // Null means no result was found; otherwise this is true only for USER_FAILURE.
        return paymentResultType?.let {
            paymentResultType == SubscriptionPaymentResultType.USER_FAILURE
        }
    }


    fun getUserSubscriptionIds(): List<SubscriptionId> {
        // Applies the same premium-then-enabled filtering as create's joined lookup and returns
        // the ids of every match.
        return UserSubscriptionFilters.filterEnabled(
            UserSubscriptionFilters.filterPremium(userSubscriptions)
        ).map { it.subscriptionId }
    }

    val isJoinedSubscriptionActive: Boolean
        get() = joinedSubscription != null && joinedUserSubscription?.isPremium == true

    companion object Factory {
        val EMPTY: UserSubscriptionStatus =
            UserSubscriptionStatus(null, null, null, null,null, null, emptyList())

        fun create(
            subscriptions: List<Subscription>,
            userSubscriptions: List<UserSubscription>,
            subscriptionTrialStatuses: List<SubscriptionTrialStatus>,
            payment: SubscriptionPayment?,
        ): UserSubscriptionStatus {
            val premiumTransientUserSubscriptions =
                UserSubscriptionFilters.filterPremium(userSubscriptions)
            val joinedUserSubscription = UserSubscriptionFilters.filterEnabled(
                premiumTransientUserSubscriptions
            ).firstOrNull()

            val joinedSubscriptionId = joinedUserSubscription?.subscriptionId

            // 先頭のプランが入会済みプランと同じなら入会可能プランなしとする。
            val joinableSubscription = SubscriptionFilters.filterPremium(subscriptions).firstOrNull()?.takeIf {
                // Example: if the premium plans are [A, B] and A is joined, there is no joinable
                // plan, even though B is not joined.
                it.subscriptionId != joinedSubscriptionId
            }
            // This searches the unfiltered plan list, so a joined plan that is absent from
            // subscriptions leaves this null.
            val joinedSubscription =
                subscriptions.find { it.subscriptionId == joinedSubscriptionId }
            val joinedUserSubscriptionFreeTrialStatus = subscriptionTrialStatuses.find {
                it.subscriptionId == joinedSubscriptionId
            }
            val joinableSubscriptionTrialStatus = joinableSubscription?.let { subscription ->
                subscriptionTrialStatuses.find {
                    it.subscriptionId == subscription.subscriptionId
                }
            }
            // The stored list is the premium-filtered one, so isPaymentFailed and
            // getUserSubscriptionIds see only premium entries.
            return UserSubscriptionStatus(
                joinedUserSubscription,
                joinedSubscription,
                joinedUserSubscriptionFreeTrialStatus,
                payment,
                joinableSubscription,
                joinableSubscriptionTrialStatus,
                premiumTransientUserSubscriptions
            )
        }
    }
}
