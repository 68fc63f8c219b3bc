/*
 * Component method that injects dependencies into the quick-setup slot dialog fragment.
 */
package app.reservation.order;

import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.dialog.ReserveOrderQuickSetupSlotDialogFragment;

public interface QuickSetupSlotInjector {
    void injectQuickSetupSlot(ReserveOrderQuickSetupSlotDialogFragment reserveOrderQuickSetupSlotDialogFragment);
}
