/*
 * Reads the predetermined agreement flag from its API repository, returning false whenever the
 * call or the Boolean cast throws.
 */
package jp.soldario.userapp.data.repository

import logging.ErrorLogger

/**
 * 事前確定の同意設定を取得
 */
private suspend fun LaunchTaskRepositoryImpl.isPredeterminedAgreedDeferred(): Boolean = try {
    isPredeterminedAgreedApiRepository.fetchNotificationSettings() as Boolean
} catch (e: Throwable) {
    ErrorLogger.d(e)
    false
}
