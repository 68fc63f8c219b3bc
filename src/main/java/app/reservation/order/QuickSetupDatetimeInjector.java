/*
 * Component method that injects dependencies into the quick-setup datetime dialog fragment.
 */
package app.reservation.order;

import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.dialog.ReserveOrderQuickSetupDatetimeDialogFragment;

public interface QuickSetupDatetimeInjector {
    void injectQuickSetupDatetime(ReserveOrderQuickSetupDatetimeDialogFragment reserveOrderQuickSetupDatetimeDialogFragment);
}
