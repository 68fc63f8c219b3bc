/*
 * Declares a background view, title and message texts, and three buttons of one layout, and
 * inflates that layout without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class DialogButtonBarBinding extends ViewDataBinding {

    public final View backgroundView;
    public final AppCompatTextView messageText;
    public final AppCompatButton positiveButton;
    public final AppCompatButton negativeButton;
    public final AppCompatButton neutralButton;
    public final AppCompatTextView titleText;
    public DialogButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount, View backgroundView, AppCompatTextView messageText, AppCompatButton positiveButton, AppCompatButton negativeButton, AppCompatButton neutralButton, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.messageText = messageText;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.neutralButton = neutralButton;
        this.titleText = titleText;
    }

    public static DialogButtonBarBinding inflate(LayoutInflater inflater) {
        // the default component is looked up, but inflation gets no component
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static DialogButtonBarBinding inflate(LayoutInflater inflater,
            Object component) {
        // Passes no parent and attachToRoot false, so the returned root is detached and the caller
        // must add it to a window or view.
        return ViewDataBinding.<DialogButtonBarBinding>inflateInternal(inflater, LayoutIds.dialogButtonBarLayout, null, false, component);
    }

}
