/*
 * Holds typed references to the views of the action sheet layout and inflates that layout through
 * data binding. The constructor receives every view already resolved and stores each in a final
 * field, so the set of views cannot change for the life of the binding. inflate delegates to
 * inflateInternal, which inflates ResourceIds4.layoutActionSheet with no parent and without
 * attaching it, so the caller must place the returned root in a view hierarchy itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;

public abstract class ActionSheetBinding extends ViewDataBinding {
    public final AppCompatButton firstButton;

    public final View firstDivider;

    public final androidx.appcompat.widget.AppCompatTextView footerLink;

    public final androidx.appcompat.widget.AppCompatTextView footerText;

    public final androidx.appcompat.widget.AppCompatImageView iconImage;

    public final AppCompatButton secondButton;

    public final View secondDivider;

    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    public final AppCompatButton thirdButton;

    public final View thirdDivider;

    public final androidx.appcompat.widget.AppCompatTextView titleText;

    /**
     * Views arrive in layout order rather than field order. Several parameters share a type, so a
     * swapped argument still compiles and binds the wrong view.
     */
    public ActionSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView iconImage, androidx.appcompat.widget.AppCompatTextView titleText, androidx.appcompat.widget.AppCompatTextView subtitleText, AppCompatButton firstButton, View firstDivider, AppCompatButton secondButton, View secondDivider, AppCompatButton thirdButton, View thirdDivider, androidx.appcompat.widget.AppCompatTextView footerText, androidx.appcompat.widget.AppCompatTextView footerLink) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstButton = firstButton;
        this.firstDivider = firstDivider;
        this.secondButton = secondButton;
        this.secondDivider = secondDivider;
        this.thirdButton = thirdButton;
        this.thirdDivider = thirdDivider;
        this.footerText = footerText;
        this.footerLink = footerLink;
    }

    public static ActionSheetBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, null);
    }

    /**
     * A null parent with attachToParent false means no parent layout params are generated for the
     * root at inflation time.
     */
    public static ActionSheetBinding inflateInternal(LayoutInflater inflater,
            Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, ResourceIds4.layoutActionSheet, null, false, bindingComponent);
    }
}
