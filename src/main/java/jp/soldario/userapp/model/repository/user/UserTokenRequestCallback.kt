/*
 * Handles the user token request result. Success saves the access token in the repository and the
 * refresh token encrypted in shared preferences, then runs the callback. An invalid token gets one
 * refresh after which the request is reissued with the same user ID and password.
 */
package jp.soldario.userapp.model.repository.user

import jp.soldario.userapp.model.datastore.local.pref.CipherKeys
import jp.soldario.userapp.model.datastore.local.pref.putCipherString
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.v1.user.UserTokenRequest
import kotlinx.coroutines.runBlocking

internal class UserTokenRequestCallback(
    private val request: UserTokenRequest,
    private val repository: UserRepository,
    private val callback: () -> Unit,
    private val retried: Boolean,
    private val onFailure: ((String?, String?, String?) -> Unit)?,
    private val userId: String,
    private val password: String
) : APIResponseInterface {
    override fun onSuccess() {
        val response = request.response
        repository.setUserAccessToken(response.accessToken)
        repository.getSharedPreferences().putCipherString(CipherKeys.USER_REFRESH_TOKEN, response.refreshToken)
        callback()
    }

    // First failure refreshes the token with the client credentials and retries; a repeated one is reported
    override fun onInvalidToken() {
        if (!retried) {
            // The app config and banners are fetched synchronously first; either being null throws
            // IllegalStateException instead of refreshing.
            repository.refreshToken("UserToken",
                runBlocking { checkNotNull(repository.configRepository.fetchAppConfig()) },
                runBlocking {
                    checkNotNull(repository.configRepository.fetchBanners())
                },
                {
                    repository.getUserToken(userId, password, callback)
                }
            )
        } else {
            // The reported values are all null; with no onFailure set, the failure goes
            // unreported.
            onFailure?.invoke(null, null, null)
        }
    }
}
