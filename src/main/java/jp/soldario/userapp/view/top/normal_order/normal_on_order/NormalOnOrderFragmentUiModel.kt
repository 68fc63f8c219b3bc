/*
 * Holds the state the normal on-order fragment renders: the slide bar button, the dispatch mode
 * and the panel items.
 */
package jp.soldario.userapp.view.top.normal_order.normal_on_order

import jp.soldario.userapp.domain.model.AppMode
import app.ride.map.ButtonItem
import order.ui.PanelItem

data class NormalOnOrderFragmentUiModel(
  val slideBarState: ButtonItem,
  val normalDispatchMode: AppMode.NormalDispatchMode,
  val items: List<PanelItem>
) {
  companion object {
    fun createDefault(): NormalOnOrderFragmentUiModel {
      // The starting state is the Default button, Taxi dispatch mode and an empty panel list.
      return NormalOnOrderFragmentUiModel(ButtonItem.Default, AppMode.NormalDispatchMode.Taxi, emptyList())
    }
  }
}
