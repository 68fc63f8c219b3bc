/*
 * Push message texts, observed as a list, and saving of a push message response.
 */
package app.datasource

import jp.soldario.userapp.data.api.base_system.response.GetPushMessageResponse
import kotlinx.coroutines.flow.Flow

interface PushDataDbRepository {
    fun observePushMessages(): Flow<List<String>>

    suspend fun savePushMessage(message: GetPushMessageResponse)
}
