/*
 * User subscriptions are observed as a Flow, fetched once as a list, or saved from a whole
 * UserSubscriptionListResponse.
 */
package app.datasource

import app.booking.UserSubscription
import jp.soldario.userapp.data.api.soldario.response.UserSubscriptionListResponse
import kotlinx.coroutines.flow.Flow

/**
 * 定期券データソースインタフェース。
 */
interface SubscriptionDataSource {
    fun observeSubscriptions(): Flow<List<UserSubscription>>

    suspend fun fetchSubscriptions(): List<UserSubscription>

    suspend fun saveSubscriptions(userSubscriptionListResponse: UserSubscriptionListResponse)
}
