/*
 * Returns a function that copies dispatch settings, replacing only the collaboration section's
 * payment method with the one given at construction; other sections stay unchanged.
 */
package jp.soldario.userapp.data.repository

import app.dispatch2.NormalDispatchSettings
import jp.soldario.userapp.domain.model.PaymentMethod

private class ApplyPaymentToCollaboration(
    private val paymentMethod: PaymentMethod
) : (NormalDispatchSettings) -> NormalDispatchSettings {
    override fun invoke(old: NormalDispatchSettings): NormalDispatchSettings = old.copy(
        dispatchSettingsCollaboration = old.dispatchSettingsCollaboration.copy(
            paymentMethod = paymentMethod
        )
    )
}
