/*
 * Passes a settings/order-state pair only when dispatch is not busy, so busy periods keep the last
 * shown settings.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import io.reactivex.rxjava3.functions.Predicate
import state.NormalOrderState
import order.RuntimeSettings

internal object NotBusyFilter : Predicate<Pair<RuntimeSettings, NormalOrderState>> {
  override fun test(pair: Pair<RuntimeSettings, NormalOrderState>): Boolean {
    val (_, orderState) = pair
    return !orderState.dispatchState.isBusy
  }
}
