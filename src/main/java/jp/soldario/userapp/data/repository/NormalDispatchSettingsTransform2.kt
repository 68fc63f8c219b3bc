/*
 * Builds a new NormalDispatchSettings from constructor values only, ignoring the settings passed
 * in, as a settings-to-settings function. Its three entries are a Normal fare with the given
 * method and codes, a Predetermined fare over every car type with no company codes, and a
 * collaboration entry.
 */
package jp.soldario.userapp.data.repository

import app.dispatch2.AllCarTypes
import app.dispatch2.NewDispatchSettings
import app.dispatch2.NormalDispatchSettings
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.model.datastore.local.config.FareType

class NormalDispatchSettingsTransform2(
    private val paymentMethod: PaymentMethod?,
    private val companyCodes: List<String>,
    private val carTypeCodes: List<String>,
    private val cashFallbackMethod: PaymentMethod?,
    private val orderModel: OrderModel?,
    private val collaborationPaymentMethod: PaymentMethod?,
    private val collaborationCompanyCodes: List<String>,
    private val collaborationCarTypeCodes: List<String>
) : Function1<NormalDispatchSettings, NormalDispatchSettings> {
    /**
     * The collaboration entry's fare type is the order car's fare type, else the order's selected
     * fare type, else Normal when there is no order; for example, an order with no car uses
     * selectedFareType.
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
                FareType.Predetermined,
                // Cash is replaced by the fallback method for predetermined fares.
                paymentMethod.let {
                    // let also runs when paymentMethod is null; null is not Cash, so a null method
                    // stays null in this entry.
                    method -> when {
                        method is PaymentMethod.Private.Cash -> cashFallbackMethod
                        else -> method
                    }
                },
                emptyList(),
                AllCarTypes.allCarTypes.map { it.toString() }
            ),
            NewDispatchSettings(
                orderModel?.car?.carFareType
                    ?: if (orderModel != null) orderModel.selectedFareType else FareType.Normal,
                collaborationPaymentMethod,
                collaborationCompanyCodes,
                collaborationCarTypeCodes
            )
        )
}
