/*
 * Builds brand-new dispatch settings from a payment method and default settings. The previous
 * settings are ignored. Collaboration takes company codes and a car-type filter from the defaults.
 * Taxi uses automatic fare selection and all car types. Ride-share has no company or car-type
 * restrictions.
 */
package jp.soldario.userapp.data.repository

import app.booking.data.DefaultDispatchSettings
import app.dispatch2.AllCarTypes
import app.dispatch2.NewDispatchSettings
import app.dispatch2.NormalDispatchSettings
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.car.CarTypeFilter
import jp.soldario.userapp.domain.model.persist.CarType
import jp.soldario.userapp.model.datastore.local.config.FareType
import jp.soldario.userapp.model.datastore.local.config.FareTypeSelection

internal class InitialStateBuilder(
    private val paymentMethod: PaymentMethod,
    private val defaultSettings: DefaultDispatchSettings,
    private val cashFallbackPaymentMethod: PaymentMethod
) : (NormalDispatchSettings) -> NormalDispatchSettings {
    /**
     * The incoming settings are never read. In the taxi section only, a private Cash method is
     * replaced by cashFallbackPaymentMethod; the collaboration and ride-share sections keep the
     * given method.
     */
    override fun invoke(old: NormalDispatchSettings): NormalDispatchSettings = NormalDispatchSettings(
        dispatchSettingsCollaboration = NewDispatchSettings(
            fareType = FareType.Normal,
            paymentMethod = paymentMethod,
            companyCodes = defaultSettings.companySettings.companyCodes,
            carTypeCodes = when (defaultSettings.carType) {
                // NOT_SELECTED, WAGON and TALL_TYPE select the empty, standard and special filters
                // respectively. The chosen filter's car type codes are stored as strings.
                CarType.NOT_SELECTED -> CarTypeFilter.EmptyCarTypeFilter.INSTANCE
                CarType.WAGON -> CarTypeFilter.StandardCarTypeFilter.INSTANCE
                CarType.TALL_TYPE -> CarTypeFilter.SpecialCarTypeFilter.INSTANCE
            }.carTypeCodes.map { it.toString() }
        ),
        dispatchSettingsTaxi = NewDispatchSettings(
            fareType = FareTypeSelection.Auto,
            paymentMethod = when (val payment = paymentMethod) {
                is PaymentMethod.Private.Cash -> cashFallbackPaymentMethod
                else -> payment
            },
            companyCodes = emptyList(),
            carTypeCodes = AllCarTypes.allCarTypes.map { it.toString() }
        ),
        dispatchSettingsWithRideShare = NewDispatchSettings(
            fareType = FareType.Normal,
            paymentMethod = paymentMethod,
            companyCodes = emptyList(),
            carTypeCodes = emptyList()
        )
    )

}
