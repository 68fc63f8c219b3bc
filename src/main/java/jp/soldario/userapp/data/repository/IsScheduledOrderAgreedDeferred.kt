/*
 * Reads the scheduled-order agreement flag from its API repository and treats any failure as not
 * agreed.
 */
package jp.soldario.userapp.data.repository

import logging.ErrorLogger

/**
 * 予約配車の同意設定を取得
 */
private suspend fun LaunchTaskRepositoryImpl.isScheduledOrderAgreedDeferred(): Boolean = try {
    isScheduledOrderAgreedApiRepository.fetchFavoriteRoutes() as Boolean
} catch (e: Throwable) {
    // The error goes to ErrorLogger.d and is not rethrown to callers.
    ErrorLogger.d(e)
    false
}
