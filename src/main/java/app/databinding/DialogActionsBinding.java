/*
 * Holds two buttons, two LinearLayoutCompat sections and two text views of a dialog actions
 * layout, and inflates that layout through the data binding library. inflate without a component
 * forwards a null component. The layout id comes from ResourceIds4, no parent is given and
 * attachToRoot is false, so the caller places the returned root itself. No variables or binding
 * expressions are declared here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;

public abstract class DialogActionsBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatButton firstButton;
    public final androidx.appcompat.widget.AppCompatTextView firstText;
    public final androidx.appcompat.widget.AppCompatButton secondButton;
    public final androidx.appcompat.widget.LinearLayoutCompat firstLayout;
    public final androidx.appcompat.widget.LinearLayoutCompat secondLayout;
    public final androidx.appcompat.widget.AppCompatTextView footerText;

    public DialogActionsBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatButton firstButton
        , androidx.appcompat.widget.AppCompatTextView firstText
        , androidx.appcompat.widget.AppCompatButton secondButton
        , androidx.appcompat.widget.LinearLayoutCompat firstLayout
        , androidx.appcompat.widget.LinearLayoutCompat secondLayout
        , androidx.appcompat.widget.AppCompatTextView footerText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.firstText = firstText;
        this.secondButton = secondButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.footerText = footerText;
    }
    public static DialogActionsBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    public static DialogActionsBinding inflate(LayoutInflater inflater, Object component) {
        // The cast holds only if the layout id maps to a DialogActionsBinding subclass in the
        // binding registry.
        return (DialogActionsBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds4.dialogActionsLayout, null, false, component);
    }

}
