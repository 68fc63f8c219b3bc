/*
 * Injector interface that fills the injected members of a NormalPaymentMethodListFragment.
 */
package app.ui.payment;

import jp.soldario.userapp.view.payment.NormalPaymentMethodListFragment;

public interface NormalPaymentMethodListFragmentInjector {

    void inject(NormalPaymentMethodListFragment normalPaymentMethodListFragment);
}
