/*
 * Member-injection helper: writes the given factory straight into the fragment's viewModelFactory
 * field, overwriting any previous value and not checking for null.
 */
package app.hilt.history;

import jp.soldario.userapp.view.history.PaymentHistoryDetailFragment;
import jp.soldario.userapp.viewmodel.history.PaymentHistoryDetailViewModel;

/**
 * @see PaymentHistoryDetailFragmentInjector
 * @see PaymentHistoryDetailFragment
 */
public abstract class PaymentHistoryDetailFragmentMembers {
    public static void injectViewModelFactory(
            PaymentHistoryDetailFragment instance, PaymentHistoryDetailViewModel.Factory factory) {
        instance.viewModelFactory = factory;
    }
}
