/*
 * Holds one set of dispatch filters (fare type, optional payment method, and company and car type
 * codes) and builds it from its stored entity form.
 */
package app.dispatch2

import app.entity.DispatchSettingsEntity
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.model.datastore.local.config.FareType
import jp.soldario.userapp.model.datastore.local.config.FareTypeSelection

data class NewDispatchSettings(
    val fareType: FareTypeSelection,
    val paymentMethod: PaymentMethod?,
    val companyCodes: List<String>,
    val carTypeCodes: List<String>
) {
    companion object {
        /**
         * Fallback value with normal fare, no payment method and empty code lists.
         */
        val DEFAULT: NewDispatchSettings = NewDispatchSettings(
            fareType = FareType.Normal,
            paymentMethod = null,
            companyCodes = emptyList(),
            carTypeCodes = emptyList(),
        )

        /**
         * A null payment stays null; otherwise the payload is decoded by
         * PaymentMethod.toMethodFromPayload, while the code lists are taken unchanged.
         */
        fun fromEntity(entity: DispatchSettingsEntity): NewDispatchSettings = NewDispatchSettings(
            fareType = entity.fareType,
            paymentMethod = entity.payment?.let(PaymentMethod.Companion::toMethodFromPayload),
            companyCodes = entity.companyCodes,
            carTypeCodes = entity.carTypeCodes
        )
    }
}
