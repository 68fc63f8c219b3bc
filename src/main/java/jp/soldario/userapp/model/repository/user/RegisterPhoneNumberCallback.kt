/*
 * Processes the phone number registration result. On success the issued user ID and password are
 * saved encrypted in shared preferences, then exchanged for a user token, with the caller's
 * callback handed to that request. An invalid token refreshes the app token and repeats the
 * registration with the same arguments.
 */
package jp.soldario.userapp.model.repository.user

import jp.soldario.userapp.model.datastore.local.config.PhoneData
import jp.soldario.userapp.model.datastore.local.pref.CipherKeys
import jp.soldario.userapp.model.datastore.local.pref.putCipherString
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.v1.user.RegisterPhoneNumberRequest
import jp.soldario.userapp.model.datastore.remote.index.ApiId

internal class RegisterPhoneNumberCallback(
    private val request: RegisterPhoneNumberRequest,
    private val repository: UserRepository,
    private val callback: () -> Unit,
    private val data: PhoneData,
    private val retried: Boolean,
    private val onComplete: () -> Unit
) : APIResponseInterface {

    override fun onSuccess() {
        val response = request.response
        // The credentials are stored before the token request, so they stay saved even if that
        // request fails.
        repository.getSharedPreferences().putCipherString(CipherKeys.USER_ID, response.userId)
        repository.getSharedPreferences().putCipherString(CipherKeys.USER_PASS, response.userPassword)
        repository.getUserToken(response.userId, response.userPassword, callback)
    }

    override fun onInvalidToken() {
        repository.requestAppToken(isRefresh = true) {
            // Passes the same retried flag, so the retry keeps this attempt's failure handling.
            repository.registerPhoneNumber(data, retried, callback, onComplete)
        }
    }

    // The default error handling is skipped on a retry; onComplete runs in every case
    override fun onFailureWithCode(errorCode: APIErrorCode, id: ApiId) {
        if (!retried) {
            super.onFailureWithCode(errorCode, id)
        }
        onComplete()
    }
}
