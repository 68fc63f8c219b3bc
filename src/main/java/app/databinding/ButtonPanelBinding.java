/*
 * Holds typed references to the views of a button panel: an action button, a container layout and
 * a nested binding for an included bar. Both static inflate methods end in
 * ViewDataBinding.inflateInternal with the LayoutIds.buttonPanel layout, and the cast of its
 * result succeeds only when that layout's binding is a ButtonPanelBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.LayoutIds;

public abstract class ButtonPanelBinding extends ViewDataBinding {

    public final Button actionButton;
    public final LinearLayout buttonContainer;
    public final SettingsDialogBinding includedBar;

    /**
     * Passes the root view and local field count to ViewDataBinding, then stores each child
     * reference as given, with no null checks.
     */
    public ButtonPanelBinding(Object bindingComponent, View root, int localFieldCount,
                              Button actionButton,
                              LinearLayout buttonContainer,
                              SettingsDialogBinding includedBar) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.buttonContainer = buttonContainer;
        this.includedBar = includedBar;
    }

    /**
     * Delegates to the four-argument overload with a null binding component.
     */
    public static ButtonPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    public static ButtonPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (ButtonPanelBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.buttonPanel, parent, attachToParent, bindingComponent);
    }
}
