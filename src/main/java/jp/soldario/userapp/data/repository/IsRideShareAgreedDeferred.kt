/*
 * Reads the ride-share agreement flag from its API repository, falling back to false on any
 * throwable.
 */
package jp.soldario.userapp.data.repository

import logging.ErrorLogger

/**
 * ライドシェアの同意設定を取得
 */
private suspend fun LaunchTaskRepositoryImpl.isRideShareAgreedDeferred(): Boolean = try {
    rideShareAgreementApiRepository.fetchReservationSettings() as Boolean
} catch (e: Throwable) {
    ErrorLogger.d(e)
    false
}
