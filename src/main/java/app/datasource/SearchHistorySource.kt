/*
 * A stored FcmTokenModel is read once, possibly null, or observed as an Option; updates take a
 * query string.
 */
package app.datasource

import app.fcm.FcmTokenModel
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.Flow

/**
 * 検索履歴データソースインタフェース。
 */
interface SearchHistorySource {
    suspend fun get(): FcmTokenModel?

    fun observe(): Flow<Option<FcmTokenModel>>

    suspend fun updateCurrentToken(query: String)

    suspend fun searchPlaces(token: FcmTokenModel)
}
