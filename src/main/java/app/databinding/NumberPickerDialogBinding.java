/*
 * Declares an abstract binding for a dialog layout with two NumberPicker views and a confirm
 * button. The three-argument inflate forwards to the four-argument one with a null binding
 * component. That one inflates ResourceIds4.resLayoutNumberPickerDialog into root and attaches it
 * only when attachToRoot is true.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;

public abstract class NumberPickerDialogBinding extends ViewDataBinding {
    // views
    public final Button confirmButton;
    public final NumberPicker firstPicker;
    public final NumberPicker secondPicker;

    /**
     * firstPicker and secondPicker share a type, so passing them in swapped order compiles but
     * puts each picker in the other's field.
     */
    public NumberPickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,Button confirmButton,NumberPicker firstPicker,NumberPicker secondPicker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.firstPicker = firstPicker;
        this.secondPicker = secondPicker;
    }

    public static NumberPickerDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static NumberPickerDialogBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (NumberPickerDialogBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds4.resLayoutNumberPickerDialog,
                    root, attachToRoot, bindingComponent);
    }

}
