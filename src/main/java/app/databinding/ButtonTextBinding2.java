/*
 * Abstract binding holding a button, a title text, a divider and a body text, with static helpers
 * that inflate its layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;

public abstract class ButtonTextBinding2 extends ViewDataBinding {

    public final Button actionButton;
    public final TextView bodyText;
    public final View divider;
    public final TextView titleText;

    public ButtonTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton2, TextView titleText2, View divider2, TextView bodyText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton2;
        this.titleText = titleText2;
        this.divider = divider2;
        this.bodyText = bodyText2;
    }

    public static ButtonTextBinding2 inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component.
        return inflate(inflater, null);
    }

    public static ButtonTextBinding2 inflate(LayoutInflater inflater, Object _bindingComponent) {
        // A null parent and false for attach mean the returned root is not added to any view
        // group, so the caller must attach it.
        return (ButtonTextBinding2) ViewDataBinding.inflateInternal(inflater, ResourceIds4.layoutButtonText, null, false, _bindingComponent);
    }
}
