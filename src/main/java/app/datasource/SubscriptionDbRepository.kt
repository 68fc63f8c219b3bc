/*
 * Stored subscriptions: observed as a list, read all at once, or saved from a subscription list
 * response.
 */
package app.datasource

import app.booking.Subscription
import jp.soldario.userapp.data.api.soldario.response.SubscriptionListResponse
import kotlinx.coroutines.flow.Flow

interface SubscriptionDbRepository {
    fun observeSubscriptions(): Flow<List<Subscription>>
    suspend fun getAll(): List<Subscription>
    suspend fun saveSubscriptions(response: SubscriptionListResponse)
}
