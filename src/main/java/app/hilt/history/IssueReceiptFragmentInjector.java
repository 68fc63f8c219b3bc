/*
 * Implemented by a component to inject the members of an IssueReceiptFragment.
 */
package app.hilt.history;

import jp.soldario.userapp.view.history.IssueReceiptFragment;

/**
 * @see androidx.fragment.app.Fragment
 * @see IssueReceiptFragment
 */
public interface IssueReceiptFragmentInjector {
    void injectIssueReceiptFragment(IssueReceiptFragment issueReceiptFragment);
}
