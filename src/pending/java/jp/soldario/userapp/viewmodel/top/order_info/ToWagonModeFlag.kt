/*
 * Maps a normal order state to its dispatch busy flag, which the settings view model watches.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import io.reactivex.rxjava3.functions.Function
import state.NormalOrderState

internal object ToWagonModeFlag : Function<NormalOrderState, Boolean> {
  override fun apply(state: NormalOrderState): Boolean = state.dispatchState.isBusy
}
