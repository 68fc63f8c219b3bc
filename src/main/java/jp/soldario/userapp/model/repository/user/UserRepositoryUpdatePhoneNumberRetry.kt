/*
 * Captures the arguments of one updatePhoneNumber call and replays them each time it is invoked. A
 * later caller can trigger the same update through a plain () -> Unit value.
 */
package jp.soldario.userapp.model.repository.user

import jp.soldario.userapp.model.datastore.local.config.PhoneData

class UserRepositoryUpdatePhoneNumberRetry(
    private val repository: UserRepository, 
    private val phoneData: PhoneData,
    private val withCode: Boolean,
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit
) : Function0<Unit> {
    final fun retryUpdatePhoneNumber() {
        repository.updatePhoneNumber(phoneData, withCode, onSuccess, onFailure)
    }

    override fun invoke() {
        this.retryUpdatePhoneNumber()
    }
}
