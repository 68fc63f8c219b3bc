/*
 * Holds the app bar, toolbar, text input, label, hint text and submit button of the
 * location-details entry layout, together with the bound
 * MessageEnterLocationDetailsActivityViewModel. The constructor only passes the binding setup to
 * ViewDataBinding and stores the views. Applying the view model and writing to the views are left
 * to a subclass through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import jp.soldario.userapp.viewmodel.message.MessageEnterLocationDetailsActivityViewModel;

public abstract class EnterLocationDetailsBinding extends ViewDataBinding {

    /**
     * Arguments are stored by position: textView becomes hintText, and the other arguments go to
     * the fields of the same name. Each view reference is final, so it is fixed once the
     * constructor returns.
     */
    public EnterLocationDetailsBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout appBar, AppCompatEditText input, AppCompatTextView label,
            MaterialButton submitButton, AppCompatTextView textView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);

        this.appBar = appBar;
        this.input = input;
        this.label = label;
        this.submitButton = submitButton;
        this.hintText = textView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(MessageEnterLocationDetailsActivityViewModel viewModel);

    public MessageEnterLocationDetailsActivityViewModel viewModel;
    public final AppBarLayout appBar;
    public final AppCompatEditText input;
    public final AppCompatTextView label;
    public final MaterialButton submitButton;
    public final AppCompatTextView hintText;
    public final Toolbar toolbar;
}
