package jp.soldario.userapp.domain.usecase.premium

import io.reactivex.rxjava3.functions.Function
import app.booking.UserSubscription
import jp.soldario.userapp.domain.model.persist.api.soldario.premium.UserSubscriptionResponse

/**
 * Adapter so the API result can be mapped with a single shared instance.
 */
object SubscriptionToDomainMapper : Function<UserSubscriptionResponse, UserSubscription> {
    override fun apply(raw: UserSubscriptionResponse): UserSubscription {
        return toDomain(raw)
    }

    /**
     * Delegates to the nested userSubscription's own conversion; other response fields are
     * dropped.
     */
    fun toDomain(raw: UserSubscriptionResponse): UserSubscription {
        return raw.userSubscription.toSubscriptionSummary()
    }
}
