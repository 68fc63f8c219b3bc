/*
 * Maps dispatch settings to a copy whose taxi settings take the held fare type and company codes,
 * keeping all other fields.
 */
package jp.soldario.userapp.domain.usecase.top

import app.dispatch2.NormalDispatchSettings
import jp.soldario.userapp.model.datastore.local.config.FareType

internal class CheckOrderSetting2Lambda6(
    private val fareType: FareType,
    private val companyCodes: List<String>,
) : (NormalDispatchSettings) -> NormalDispatchSettings {
    /**
     * A nested copy is needed, since the outer copy only replaces top-level fields.
     */
    override fun invoke(it: NormalDispatchSettings): NormalDispatchSettings = it.copy(
        dispatchSettingsTaxi = it.dispatchSettingsTaxi.copy(
            fareType = this.fareType,
            companyCodes = this.companyCodes,
        ),
    )

}
