/*
 * Delivers the unregister-user API result to the caller. An invalid token refreshes the token and
 * then calls unregisterUser again with the same two callbacks.
 */
package jp.soldario.userapp.model.repository.user

import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import jp.soldario.userapp.model.datastore.remote.index.ApiId
import kotlinx.coroutines.runBlocking

class UserRepositoryUnregisterUserCallback(
    private val onSuccess: () -> Unit,
    private val repository: UserRepository,
    private val onFailure: (APIErrorCode) -> Unit
):APIResponseInterface{
    /**
     * This does not call the super implementation, so the interface's default error handling is
     * skipped. The raw error code goes straight to onFailure, and the id is ignored.
     */
    override fun onFailureWithCode(errorCode: APIErrorCode, id: ApiId) {
        onFailure.invoke(errorCode)
    }

    override fun onForceUpdate() {
        super.onForceUpdate()
    }

    override fun onInvalidToken() {
        // Refresh the token with the stored client credentials, then retry the request
        repository.refreshToken(
            apiName = "UnregisterUser",
            clientId = runBlocking { checkNotNull(repository.configRepository.fetchAppConfig()) },
            clientSecret = runBlocking { checkNotNull(repository.configRepository.fetchBanners()) },
            onSuccess = { repository.unregisterUser(onSuccess, onFailure)}
        )
    }

    override fun onMaintenance() {
        super.onMaintenance()
    }

    override fun onSuccess() {
        onSuccess.invoke()
    }


}
