/*
 * Turns a NewDispatchSettings into a plain record of payment, fare type, company codes and car
 * type codes.
 */
package app.entity

import app.dispatch2.NewDispatchSettings
import jp.soldario.userapp.model.datastore.local.config.FareTypeSelection

data class DispatchSettingsEntity(
    val payment: DispatchSettingsPaymentEntity?,
    val fareType: FareTypeSelection,
    val companyCodes: List<String>,
    val carTypeCodes: List<String>
) {
    companion object {
        /**
         * Fare type and both code lists are copied as they are. Payment stays null when the
         * settings have no payment method and is converted otherwise.
         */
        fun fromDispatchSettings(dispatchSettings: NewDispatchSettings) = DispatchSettingsEntity(
            payment = dispatchSettings.paymentMethod?.let {
                DispatchSettingsPaymentEntity.fromPaymentMethod(it)
            },
            fareType = dispatchSettings.fareType,
            companyCodes = dispatchSettings.companyCodes,
            carTypeCodes = dispatchSettings.carTypeCodes
        )
    }
}
