/*
 * Packages a repeat of the phone number auth request as a no-argument function: each invocation
 * calls the repository again with the number and both callbacks captured at construction.
 */
package jp.soldario.userapp.model.repository.user

import jp.soldario.userapp.model.datastore.remote.api.v1.user.AuthPhoneNumberResponse

internal class SendAuthPhoneNumberRetry(
    private val repository: UserRepository,
    private val phoneNumber: String,
    private val onResult: (AuthPhoneNumberResponse) -> Unit,
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        retrySendAuthPhoneNumber()
    }

    private fun retrySendAuthPhoneNumber() {
        repository.sendAuthPhoneNumber(phoneNumber, onResult, callback)
    }
}
