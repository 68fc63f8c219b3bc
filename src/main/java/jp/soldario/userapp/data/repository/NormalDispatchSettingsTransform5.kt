/*
 * Builds a new NormalDispatchSettings from constructor values only: a Normal-fare entry with the
 * given method and codes, an entry using FareTypeSelection.Auto over every car type with no
 * company codes, and a Normal-fare entry with the same method but empty code lists.
 */
package jp.soldario.userapp.data.repository

import app.dispatch2.AllCarTypes
import app.dispatch2.NewDispatchSettings
import app.dispatch2.NormalDispatchSettings
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.model.datastore.local.config.FareType
import jp.soldario.userapp.model.datastore.local.config.FareTypeSelection

class NormalDispatchSettingsTransform5(
    private val paymentMethod: PaymentMethod?,
    private val companyCodes: List<String>,
    private val carTypeCodes: List<String>,
    private val cashFallbackMethod: PaymentMethod?
) : Function1<NormalDispatchSettings, NormalDispatchSettings> {
    override operator fun invoke(it: NormalDispatchSettings): NormalDispatchSettings =
        NormalDispatchSettings(
            NewDispatchSettings(
                FareType.Normal,
                paymentMethod,
                companyCodes,
                carTypeCodes
            ),
            NewDispatchSettings(
                FareTypeSelection.Auto,
                // Cash is replaced by the fallback method here.
                paymentMethod.let {
                    // Only the middle entry gets this swap: with Cash as paymentMethod it holds
                    // cashFallbackMethod, while the first and third entries still hold Cash; a
                    // null method stays null.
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
                paymentMethod,
                emptyList(),
                emptyList()
            )
        )
}
