/*
 * Declares the method a component implements to inject the members of a PaymentHistoriesFragment.
 */
package app.hilt.history;

import jp.soldario.userapp.view.history.PaymentHistoriesFragment;

/**
 * @see androidx.fragment.app.Fragment
 * @see PaymentHistoriesFragment
 */
public interface PaymentHistoriesFragmentInjector {
    void injectPaymentHistoriesFragment(PaymentHistoriesFragment paymentHistoriesFragment);
}
