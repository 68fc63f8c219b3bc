/*
 * Injector interface that fills the injected members of a MenuCreditCardListFragment.
 */
package app.ui.payment;

import jp.soldario.userapp.view.payment.MenuCreditCardListFragment;

public interface MenuCreditCardListInjector {

    void inject(MenuCreditCardListFragment menuCreditCardListFragment);
}
