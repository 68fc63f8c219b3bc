/*
 * Abstract binding for the three_buttons layout that exposes a divider, an icon, a title text,
 * three buttons and a status text as public final fields, set once by the constructor from a
 * subclass such as FrameThreeButtonsBinding. The static inflate methods build that layout through
 * ViewDataBinding.inflateInternal and cast the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;

public abstract class ThreeButtonsBinding extends ViewDataBinding {

    public final View divider;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView titleText;

    public final AppCompatButton firstButton;

    public final AppCompatButton secondButton;

    public final AppCompatButton thirdButton;

    public final AppCompatTextView statusText;

    public ThreeButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, AppCompatImageView iconImage, AppCompatTextView titleText, AppCompatButton firstButton, AppCompatButton secondButton, AppCompatButton thirdButton, AppCompatTextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.statusText = statusText;
    }

    public static ThreeButtonsBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, null);
    }

    /**
     * Uses a null parent and attachToRoot false, so the returned root is detached and has to be
     * added to a window or container by the caller.
     */
    public static ThreeButtonsBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        return (ThreeButtonsBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds4.three_buttons, null, false, component);
    }

}
