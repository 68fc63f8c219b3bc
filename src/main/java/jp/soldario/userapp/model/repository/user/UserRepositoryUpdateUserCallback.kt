/*
 * Delivers the update-user API result to the caller and keeps every profile field needed to send
 * the request again. On an invalid token it refreshes the token and then calls updateUser with the
 * same fields and callbacks.
 */
package jp.soldario.userapp.model.repository.user

import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import jp.soldario.userapp.model.datastore.remote.index.ApiId
import kotlinx.coroutines.runBlocking

class UserRepositoryUpdateUserCallback(
    private val onSuccess: () -> Unit,
    private val repository: UserRepository,
    private val name: String,
    private val gender: Int?,
    private val lastName: String?,
    private val firstName: String?,
    private val mailAddress: String?,
    private val onFailure: ((Int) -> Unit)?
):APIResponseInterface{
    override fun onFailureWithCode(errorCode: APIErrorCode, id: ApiId) {
        // Map a matching service error code onto the dedicated email duplication error
        var code = errorCode
        // Only the serviceErrorCode is compared, so any code carrying the same service value as
        // EMAIL_DUPLICATION_ERROR is replaced by that constant. Both the default handling and the
        // caller then see the normalized code.
        if(errorCode.serviceErrorCode==APIErrorCode.EMAIL_DUPLICATION_ERROR.serviceErrorCode){
            code = APIErrorCode.EMAIL_DUPLICATION_ERROR
        }
        super.onFailureWithCode(code, id)
        // onFailure is optional. When it is null, the error is handled only by the default
        // implementation, and the caller receives nothing. Otherwise the caller gets just the
        // errorMessageId, not the code itself.
        onFailure?.invoke(code.errorMessageId)
    }

    override fun onForceUpdate() {
        super.onForceUpdate()
    }

    override fun onInvalidToken() {

        // Refresh the token with the stored client credentials, then retry the request
        repository.refreshToken(
            apiName = "UpdateUser",
            clientId = runBlocking { checkNotNull(repository.configRepository.fetchAppConfig()) },
            clientSecret = runBlocking { checkNotNull(repository.configRepository.fetchBanners()) },
            onSuccess = { repository.updateUser(name, gender, lastName, firstName, mailAddress, onSuccess, onFailure)}
        )

    }

    override fun onMaintenance() {
        super.onMaintenance()
    }

    override fun onSuccess() {
        onSuccess.invoke()
    }
}
