/*
 * Abstract binding for the actions_bar layout that exposes six views as public final fields, set
 * once by the constructor from whichever concrete subclass supplies them, such as
 * FrameActionsBinding. The static inflate methods build that layout through
 * ViewDataBinding.inflateInternal and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;

public abstract class ActionsBarBinding extends ViewDataBinding {

    public final View divider;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatButton primaryButton;

    public final AppCompatButton secondaryButton;

    public final AppCompatTextView statusText;

    public ActionsBarBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatButton primaryButton, AppCompatButton secondaryButton, AppCompatTextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.statusText = statusText;
    }

    /**
     * Convenience entry point that delegates to inflateWithComponent with a null binding
     * component.
     */
    public static ActionsBarBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, null);
    }

    /**
     * Passes a null parent and attachToRoot false, so the returned binding's root is detached and
     * the caller has to add it to a view hierarchy.
     */
    public static ActionsBarBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        return (ActionsBarBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds4.actions_bar, null, false, component);
    }

}
