/*
 * Declares the method a component implements to inject the members of a
 * PaymentHistoryDetailFragment instance.
 */
package app.hilt.history;

import jp.soldario.userapp.view.history.PaymentHistoryDetailFragment;

/**
 * @see androidx.fragment.app.Fragment
 * @see PaymentHistoryDetailFragment
 */
public interface PaymentHistoryDetailFragmentInjector {
    void injectPaymentHistoryDetailFragment(PaymentHistoryDetailFragment paymentHistoryDetailFragment);
}
