/*
 * Returns a function that copies dispatch settings with only the taxi section's payment method
 * replaced; the collaboration and ride-share sections stay unchanged.
 */
package jp.soldario.userapp.data.repository

import app.dispatch2.NormalDispatchSettings
import jp.soldario.userapp.domain.model.PaymentMethod

private class ApplyPaymentToTaxi(
    private val paymentMethod: PaymentMethod
) : (NormalDispatchSettings) -> NormalDispatchSettings {
    override fun invoke(old: NormalDispatchSettings): NormalDispatchSettings = old.copy(
        dispatchSettingsTaxi = old.dispatchSettingsTaxi.copy(
            paymentMethod = paymentMethod
        )
    )
}
