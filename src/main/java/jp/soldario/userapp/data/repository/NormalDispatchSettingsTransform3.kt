/*
 * Builds a new NormalDispatchSettings from constructor values only: a Normal-fare entry with the
 * given method and codes, a ride-share entry, and another Normal-fare entry with the same method
 * but empty company and car-type lists.
 */
package jp.soldario.userapp.data.repository

import app.dispatch2.NewDispatchSettings
import app.dispatch2.NormalDispatchSettings
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.model.datastore.local.config.FareType

class NormalDispatchSettingsTransform3(
    private val paymentMethod: PaymentMethod?,
    private val companyCodes: List<String>,
    private val carTypeCodes: List<String>,
    private val orderModel: OrderModel?,
    private val rideSharePaymentMethod: PaymentMethod?,
    private val rideShareCompanyCodes: List<String>,
    private val rideShareCarTypeCodes: List<String>
) : Function1<NormalDispatchSettings, NormalDispatchSettings> {
    /**
     * The ride-share entry takes the order's selected fare type, or Predetermined when the order
     * or that value is missing; unlike the other transforms, Cash is not replaced by any fallback
     * here.
     */
    override operator fun invoke(it: NormalDispatchSettings): NormalDispatchSettings =
        NormalDispatchSettings(
            NewDispatchSettings(
                FareType.Normal,
                paymentMethod,
                companyCodes,
                carTypeCodes
            ),
            NewDispatchSettings(
                orderModel?.selectedFareType ?: FareType.Predetermined,
                rideSharePaymentMethod,
                rideShareCompanyCodes,
                rideShareCarTypeCodes
            ),
            NewDispatchSettings(
                FareType.Normal,
                paymentMethod,
                emptyList(),
                emptyList()
            )
        )
}
