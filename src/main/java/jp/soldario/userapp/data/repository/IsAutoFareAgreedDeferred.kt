/*
 * Reads the auto-fare agreement flag from its API repository; any throwable, including a
 * non-Boolean result failing the cast, yields false.
 */
package jp.soldario.userapp.data.repository

import logging.ErrorLogger

/**
 * 自動運賃の同意設定を取得
 */
private suspend fun LaunchTaskRepositoryImpl.isAutoFareAgreedDeferred(): Boolean = try {
    isAutoFareAgreedApiRepository.fetchPaymentSettings() as Boolean
} catch (e: Throwable) {
    ErrorLogger.d(e)
    false
}
