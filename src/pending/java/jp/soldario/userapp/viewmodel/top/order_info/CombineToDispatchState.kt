/*
 * Merges runtime settings with a normal order's dispatch state into DispatchSettings; the settings
 * view model maps each non-busy pair through it.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import io.reactivex.rxjava3.functions.Function
import order.EffectiveDispatchSettings
import state.NormalOrderState
import order.RuntimeSettings
import settings.DispatchSettings
import settings.toCustomRequest

internal object CombineToDispatchState : Function<Pair<RuntimeSettings, NormalOrderState>, DispatchSettings> {
  override fun apply(pair: Pair<RuntimeSettings, NormalOrderState>): DispatchSettings {
    val (settings, orderState) = pair
    // Only customRequest and wagon are kept from the effective settings.
    val state = EffectiveDispatchSettings(settings, orderState.dispatchState)

    return DispatchSettings(toCustomRequest(state.customRequest), state.wagon)
  }
}
