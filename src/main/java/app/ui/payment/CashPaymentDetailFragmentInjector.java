/*
 * Injector interface that fills the injected members of a CashPaymentDetailFragment.
 */
package app.ui.payment;

import jp.soldario.userapp.view.payment.CashPaymentDetailFragment;

public interface CashPaymentDetailFragmentInjector {

    void inject(CashPaymentDetailFragment cashPaymentDetailFragment);
}
