/*
 * Builds a new NormalDispatchSettings from constructor values only: a taxi entry, a Predetermined
 * entry over every car type, and a Normal entry with empty code lists. Both later entries use the
 * ride-share method, but only the Predetermined one swaps Cash for cashFallbackMethod.
 */
package jp.soldario.userapp.data.repository

import app.dispatch2.AllCarTypes
import app.dispatch2.NewDispatchSettings
import app.dispatch2.NormalDispatchSettings
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.model.datastore.local.config.FareType

class NormalDispatchSettingsTransform4(
    private val orderModel: OrderModel?,
    private val taxiPaymentMethod: PaymentMethod?,
    private val taxiCompanyCodes: List<String>,
    private val taxiCarTypeCodes: List<String>,
    private val rideSharePaymentMethod: PaymentMethod?,
    private val cashFallbackMethod: PaymentMethod?
) : Function1<NormalDispatchSettings, NormalDispatchSettings> {
    /**
     * The taxi entry's fare type comes from the order's car, else the order's selected fare type,
     * else Normal when orderModel is null.
     */
    override operator fun invoke(it: NormalDispatchSettings): NormalDispatchSettings =
        NormalDispatchSettings(
            NewDispatchSettings(
                orderModel?.car?.carFareType
                    ?: if (orderModel != null) orderModel.selectedFareType else FareType.Normal,
                taxiPaymentMethod,
                taxiCompanyCodes,
                taxiCarTypeCodes
            ),
            NewDispatchSettings(
                FareType.Predetermined,
                // Cash is replaced by the fallback method for predetermined fares.
                rideSharePaymentMethod.let {
                    // A null rideSharePaymentMethod is not Cash and passes through as null.
                    method -> when {
                        method is PaymentMethod.Private.Cash -> cashFallbackMethod
                        else -> method
                    }
                },
                emptyList(),
                AllCarTypes.allCarTypes.map { it.toString() }
            ),
            NewDispatchSettings(
                FareType.Normal,
                rideSharePaymentMethod,
                emptyList(),
                emptyList()
            )
        )
}
