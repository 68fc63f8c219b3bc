/*
 * Records that the automatic-payment-failure dialog has been shown by setting
 * isDialogAlreadyDisplayed on the stored sign.
 */
package jp.soldario.userapp.viewmodel.premium

import base.BaseViewModel
import app.storage.ManagedStore
import storage.edit
import jp.soldario.userapp.domain.model.persist.AutoPaymentFailureSign

class PremiumPaymentErrorViewModel(
    private val autoPaymentFailureSignRepository: ManagedStore<AutoPaymentFailureSign>
) : BaseViewModel() {

    fun dismissAutoPaymentFailure() {
        // The update lambda copies the sign it is given, so every other field keeps its value.
        autoPaymentFailureSignRepository.edit(
            update = {
                it.copy(
                    isDialogAlreadyDisplayed = true
                )
            }
        )
    }
}
