/*
 * Declares an abstract binding for a receipt-issuing form that holds two edit texts, two frame
 * layouts and a submit button. setViewModel is left to a subclass that binds an
 * IssueReceiptViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.viewmodel.history.IssueReceiptViewModel;

public abstract class IssueReceiptBinding extends ViewDataBinding {
    public IssueReceiptViewModel viewModel;

    /**
     * Arguments are stored by position. A subclass must pass the input edit text, the two frame
     * layouts, the button and the memo edit text in that order, since same-typed pairs could be
     * swapped without a compile error.
     */
    public IssueReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,EditText inputText,FrameLayout firstLayout,FrameLayout secondLayout,Button submitButton,
    EditText memoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputText = inputText;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.submitButton = submitButton;
        this.memoText = memoText;
    }
    public abstract void setViewModel(IssueReceiptViewModel viewModel);

    public final EditText inputText;

    public final FrameLayout firstLayout;

    public final FrameLayout secondLayout;

    public final Button submitButton;

    public final EditText memoText;

}
