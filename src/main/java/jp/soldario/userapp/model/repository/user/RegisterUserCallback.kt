/*
 * Completes user profile registration: success runs the callback directly, while an invalid token
 * makes the repository refresh its token and then register the same profile again.
 */
package jp.soldario.userapp.model.repository.user

import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.v1.user.RegisterUserProfileParam
import kotlinx.coroutines.runBlocking

internal class RegisterUserCallback(
    private val callback: () -> Unit,
    private val repository: UserRepository,
    private val param: RegisterUserProfileParam
) : APIResponseInterface {
    override fun onSuccess() {
        callback()
    }

    override fun onInvalidToken() {
        // Both config fetches block the calling thread before refreshToken runs, and a null result
        // throws IllegalStateException.
        repository.refreshToken(
            "RegisterUserProfile",
            runBlocking { checkNotNull(repository.configRepository.fetchAppConfig()) },
            runBlocking {
                checkNotNull(repository.configRepository.fetchBanners())
            },
            {
                repository.registerUser(param, callback)
            }
        )
    }
}
