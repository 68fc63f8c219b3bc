/*
 * Reacts to the app key request's outcome: success stores the returned key, and an invalid token
 * triggers a refresh and a fresh request.
 */
package jp.soldario.userapp.model.repository.user

import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.v1.user.AppKeyRequest

internal class AppKeyRequestCallback(
    private val request: AppKeyRequest,
    private val repository: UserRepository,
    private val callback: () -> Unit
) : APIResponseInterface {
    override fun onSuccess() {
        repository.setAppKey(request.response.appKey)
        // Runs only after setAppKey, so the key is already stored when the caller continues.
        callback()
    }

    // Renew the app token, then request the app key again
    override fun onInvalidToken() {
        repository.requestAppToken(isRefresh = true) {
            repository.requestAppKey(callback)
        }
    }
}
