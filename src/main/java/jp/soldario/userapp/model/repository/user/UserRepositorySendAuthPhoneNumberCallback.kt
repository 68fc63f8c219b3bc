/*
 * Receives the result of an auth-phone-number API call and passes it to the caller's callbacks. On
 * success, the response read from the request goes to onSuccess. An error code runs the
 * interface's default handling first and then calls onFailure. A rejected token starts a token
 * refresh through the repository, with a SendAuthPhoneNumberRetry built from the same phone number
 * and callbacks as its success action.
 */
package jp.soldario.userapp.model.repository.user

import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.v1.user.AuthPhoneNumberRequest
import jp.soldario.userapp.model.datastore.remote.api.v1.user.AuthPhoneNumberResponse
import jp.soldario.userapp.model.datastore.remote.index.ApiId
import kotlinx.coroutines.runBlocking

class UserRepositorySendAuthPhoneNumberCallback(
    private val onSuccess: (AuthPhoneNumberResponse) -> Unit,
    private val request: AuthPhoneNumberRequest,
    private val onFailure: () -> Unit,
    private val repository: UserRepository,
    private val phoneNumber: String
):APIResponseInterface{
    override fun onFailureWithCode(errorCode: APIErrorCode, id: ApiId) {
        super.onFailureWithCode(errorCode, id)
        onFailure()
    }

    override fun onForceUpdate() {
        super.onForceUpdate()
    }

    /**
     * runBlocking blocks the calling thread until both config reads finish. If either returns
     * null, checkNotNull throws IllegalStateException while the arguments are built, so
     * refreshToken is never called.
     */
    override fun onInvalidToken() {

        // Refresh the token with the stored client credentials, then retry the request
        repository.refreshToken(
            apiName = "AuthPhoneNumber",
            clientId = runBlocking { checkNotNull(repository.configRepository.fetchAppConfig()) },
            clientSecret = runBlocking { checkNotNull(repository.configRepository.fetchBanners()) },
            onSuccess = SendAuthPhoneNumberRetry(repository, phoneNumber, onSuccess, onFailure)
        )

    }

    override fun onMaintenance() {
        super.onMaintenance()
    }

    override fun onSuccess() {
        onSuccess(request.getResponse())
    }
}
