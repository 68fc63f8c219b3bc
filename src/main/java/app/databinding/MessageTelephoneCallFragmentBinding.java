/*
 * Holds the button, root layout and two text views of the telephone-call message screen, together
 * with its view model field, which the concrete subclass sets through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.soldario.userapp.viewmodel.message.MessageTelephoneCallFragmentViewModel;

public abstract class MessageTelephoneCallFragmentBinding extends ViewDataBinding {
    public final MaterialButton actionButton;

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView titleText;

    public MessageTelephoneCallFragmentViewModel viewModel;

    /**
     * Parameters are stored in the order given. The two AppCompatTextView arguments share a type,
     * so passing title and subtitle the other way round still compiles.
     */
    public MessageTelephoneCallFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton actionButton, ConstraintLayout rootLayout, AppCompatTextView titleText,
        AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(MessageTelephoneCallFragmentViewModel viewModel);
}
