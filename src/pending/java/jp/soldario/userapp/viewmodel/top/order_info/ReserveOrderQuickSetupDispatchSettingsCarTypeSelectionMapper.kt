/*
 * Wraps a CarTypeSelection in a new ReserveDispatchSettings; the dispatch settings ViewModel
 * applies it after distinctUntilChanged, so a settings object is built only when the selection
 * changes.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import cartype.CarTypeSelection
import io.reactivex.rxjava3.functions.Function
import setting.ReserveDispatchSettings

object ReserveOrderQuickSetupDispatchSettingsCarTypeSelectionMapper :
    Function<CarTypeSelection, ReserveDispatchSettings> {

    /**
     * @return [ReserveDispatchSettings]
     */
    override fun apply(carTypeSelection: CarTypeSelection): ReserveDispatchSettings {
        return ReserveDispatchSettings(carTypeSelection)
    }
}
