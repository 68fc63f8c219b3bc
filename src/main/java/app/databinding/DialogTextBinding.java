/*
 * Declares the views and bindable fields of the text dialog layout: a title, subtitle, message and
 * button label, which concrete subclasses apply through the abstract setters. inflate passes the
 * default binding component to inflateInternal, which loads ResourceIds4.layoutDialogText detached
 * from any parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;

/**
 * Dialog text layout data contract.
 */
public abstract class DialogTextBinding extends ViewDataBinding {
    public final Button actionButton;

    public final TextView buttonView;

    public CharSequence message;

    public String buttonText;

    public String subtitle;

    public String title;

    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * Three TextView parameters sit next to each other, so their order must match the layout or
     * the wrong view is bound.
     */
    public DialogTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button actionButton, TextView titleView, TextView subtitleView,
            TextView buttonView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.buttonView = buttonView;
    }

    public static DialogTextBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogTextBinding inflateInternal(LayoutInflater inflater,
            Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, ResourceIds4.layoutDialogText, null, false, bindingComponent);
    }

    /**
     * Each setter is abstract, so each subclass implements how its value reaches the views.
     */
    public abstract void setMessage(CharSequence message);

    public abstract void setButtonText(String buttonText);

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);
}
