/*
 * Sends the password-reset API result to one of three caller callbacks. An error code runs the
 * default handling and then goes to onError. An invalid token calls requestAppToken(true), and its
 * completion block sends the reset again for the stored email with the same callbacks.
 */
package jp.soldario.userapp.model.repository.user

import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.v1.user.ResetPasswordRequest
import jp.soldario.userapp.model.datastore.remote.index.ApiId

class UserRepositorySendPasswordResetCallback(
    private val request: ResetPasswordRequest,
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit,
    private val onError: () -> Unit,
    private val repository: UserRepository,
    private val email: String
):APIResponseInterface{
    override fun onFailureWithCode(code: APIErrorCode, id: ApiId) {
        super.onFailureWithCode(code, id)
        onError.invoke()
    }

    override fun onForceUpdate() {
        super.onForceUpdate()
    }

    override fun onInvalidToken() {
        repository.requestAppToken(true){
            repository.sendPasswordReset(
                this@UserRepositorySendPasswordResetCallback.email,
                onSuccess,
                onFailure,
                onError
            )
        }
    }

    override fun onMaintenance() {
        super.onMaintenance()
    }

    override fun onSuccess() {
        // A call that succeeds at the transport level still fails logically unless resultCode is
        // 0. For example, 0 calls onSuccess, and 1 calls onFailure.
        when(request.response.resultCode){
            0->onSuccess.invoke()
            else->onFailure.invoke()
        }


    }
}
