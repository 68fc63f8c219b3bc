/*
 * Member-injection entry point: InjectableFragment casts its generated component to this type and
 * calls injectFragment once on attach.
 */
package app.view.timeselect;

import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.ReserveBeforeOrderTimeSelectFragment;

public interface TimeSelectFragmentInjector {
    void injectFragment(ReserveBeforeOrderTimeSelectFragment reserveBeforeOrderTimeSelectFragment);
}
