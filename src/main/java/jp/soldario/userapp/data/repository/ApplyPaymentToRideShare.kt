/*
 * Returns a function that copies dispatch settings, swapping in the given payment method for the
 * ride-share section only; the taxi and collaboration sections stay unchanged.
 */
package jp.soldario.userapp.data.repository

import app.dispatch2.NormalDispatchSettings
import jp.soldario.userapp.domain.model.PaymentMethod

private class ApplyPaymentToRideShare(private val paymentMethod: PaymentMethod) : (NormalDispatchSettings) -> NormalDispatchSettings {
    override fun invoke(old: NormalDispatchSettings): NormalDispatchSettings = old.copy(
        dispatchSettingsWithRideShare = old.dispatchSettingsWithRideShare.copy(
            paymentMethod = paymentMethod
        )
    )
}
