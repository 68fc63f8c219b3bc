/*
 * Member-injection helper that assigns the given factory to the fragment's viewModelFactory field,
 * replacing any earlier value without a null check.
 */
package app.hilt.history;

import jp.soldario.userapp.view.history.IssueReceiptFragment;
import jp.soldario.userapp.viewmodel.history.IssueReceiptViewModel;

/**
 * @see IssueReceiptFragmentInjector
 * @see IssueReceiptFragment
 */
public abstract class IssueReceiptFragmentMembers {
    public static void injectViewModelFactory(
            IssueReceiptFragment instance, IssueReceiptViewModel.Factory factory) {
        instance.viewModelFactory = factory;
    }
}
