/*
 * Stored subscription trial statuses: observed as a list, read all at once, or saved from a trial
 * status list response.
 */
package app.datasource

import app.booking.SubscriptionTrialStatus
import jp.soldario.userapp.data.api.soldario.response.SubscriptionTrialStatusListResponse
import kotlinx.coroutines.flow.Flow

interface SubscriptionTrialStatusDbRepository {
    fun observeTrialStatuses(): Flow<List<SubscriptionTrialStatus>>
    suspend fun getAll(): List<SubscriptionTrialStatus>
    suspend fun saveTrialStatuses(response: SubscriptionTrialStatusListResponse)
}
