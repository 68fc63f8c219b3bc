/*
 * Adapts API responses for a phone-number update into plain success and failure callbacks. An
 * expired token triggers a token refresh that carries a UserRepositoryUpdatePhoneNumberRetry built
 * from the same phone data and callbacks. Error codes go either to the interface's default
 * handling or straight to the failure callback, depending on useDefaultError.
 */
package jp.soldario.userapp.model.repository.user

import jp.soldario.userapp.model.datastore.local.config.PhoneData
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import jp.soldario.userapp.model.datastore.remote.index.ApiId
import kotlinx.coroutines.runBlocking

class UpdatePhoneNumberCallback(
    private val onSuccessCallback: () -> Unit,
    private val repository: UserRepository,
    private val phoneData: PhoneData,
    private val useDefaultError: Boolean,
    private val onFailureCallback: () -> Unit
) : APIResponseInterface {
    override fun onSuccess() { onSuccessCallback() }

    override fun onInvalidToken() {
        // Both values are read with runBlocking, which blocks the calling thread until each fetch
        // returns; checkNotNull throws IllegalStateException on null, so no refresh starts then.
        val clientId = runBlocking { checkNotNull(repository.configRepository.fetchAppConfig()) }
        val clientSecret = runBlocking { checkNotNull(repository.configRepository.fetchBanners()) }
        repository.refreshToken(
            "UpdatePhoneNumber",
            clientId,
            clientSecret,
            UserRepositoryUpdatePhoneNumberRetry(repository, phoneData, useDefaultError, onSuccessCallback, onFailureCallback)
        )
    }

    override fun onFailureWithCode(errorCode: APIErrorCode, id: ApiId) {
        // Default handling runs only when useDefaultError is false, and onFailureCallback fires in
        // both cases.
        if (!useDefaultError) {
            super.onFailureWithCode(errorCode, id)
        }
        onFailureCallback()
    }

    override fun onForceUpdate() {
        super.onForceUpdate()
    }

    override fun onMaintenance() {
        super.onMaintenance()
    }
}
