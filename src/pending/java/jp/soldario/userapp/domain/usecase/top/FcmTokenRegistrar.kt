/*
 * Passes the current push token to email verification, card fetch and place search in that order,
 * and logs any failure at debug level.
 */
package jp.soldario.userapp.domain.usecase.top

import app.fcm.FcmTokenModel
import timber.log.Timber

internal class FcmTokenRegistrar(private val impl: TopViewActivityUseCaseImpl) {
    suspend operator fun invoke(fcmToken: FcmTokenModel) {
        // One runCatching wraps all three calls, so a failure in any call skips the calls after
        // it.
        runCatching {
            val token = fcmToken.currentToken
            TopViewActivityUseCaseImpl.emailVerificationApi(impl)
                .requestEmailVerification(token)
            TopViewActivityUseCaseImpl.cardApi(impl)
                .fetchCard(token)
            TopViewActivityUseCaseImpl.searchHistorySource(impl)
                .searchPlaces(FcmTokenModel(token, token))
        }.onFailure { error ->
            Timber.d(error)
        }
    }
}
