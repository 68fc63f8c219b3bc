/*
 * Turns a (user id, subscription status) pair into KarteUserProperties. The result holds the
 * joined subscription ids, whether a free trial is available and whether payment failed. As an
 * RxJava Function, it fits a map step.
 */
package jp.soldario.userapp.domain.service.impl

import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.util.Optionals
import app.karte.KarteUserProperties
import app.karte.RawValue
import app.booking.UserSubscriptionStatus

/**
 * 定期サービスの状態を KarteUserProperties に変換する
 */
internal object FlagMapper : Function<Pair<RawValue, UserSubscriptionStatus>, KarteUserProperties> {
    override fun apply(pair: Pair<RawValue, UserSubscriptionStatus>): KarteUserProperties {
        val (userIdRaw, status) = pair
        // The ids keep the order of status.userSubscriptions. With no subscriptions the list is
        // empty and is still wrapped and passed on.
        val userSubscriptionIds = status.userSubscriptions.map { it.subscriptionId }
        val isFreeTrialAvailable = status.isFreeTrialAvailable()
        val isPaymentFailed = status.isPaymentFailed()
        return KarteUserProperties(
            userId = userIdRaw,
            joinedSubscriptionIdList = Optionals.of(userSubscriptionIds),
            isEnabledSubscriptionTrial = Optionals.of(isFreeTrialAvailable),
            isFailureSubscriptionPayment = Optionals.of(isPaymentFailed)
        )
    }
}
