/*
 * Holds the views of an action dialog layout: two buttons, an icon, two plain views, a title and a
 * message. inflate forwards to inflateWithComponent with a null component. That method inflates
 * the layout resource with no parent and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;

public abstract class DialogActionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton positiveButton;

    @NonNull
    public final AppCompatButton negativeButton;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final View divider;

    @NonNull
    public final View spacer;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView messageText;

    /**
     * Arguments arrive as positive button, negative button, icon, divider, spacer, title and
     * message. The two View parameters share a type, as do the two text views, so swapping either
     * pair still compiles.
     */
    public DialogActionBinding(Object obj, View view, int i10, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, AppCompatImageView appCompatImageView, View view2, View view3, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, i10);
        this.positiveButton = appCompatButton;
        this.negativeButton = appCompatButton2;
        this.icon = appCompatImageView;
        this.divider = view2;
        this.spacer = view3;
        this.titleText = appCompatTextView;
        this.messageText = appCompatTextView2;
    }

    @NonNull
    public static DialogActionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The binding is inflated without a component
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(layoutInflater, null);
    }

    @NonNull
    public static DialogActionBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, Object obj) {
        // With a null parent and attach set to false, the root is not added to any container and
        // gets no layout params from one.
        return (DialogActionBinding) ViewDataBinding.inflateInternal(layoutInflater, ResourceIds4.layoutDialogAction, null, false, obj);
    }
}
