/*
 * Holds the views of a layout with a button, a divider and three text views, and inflates that
 * layout without a parent. The one-argument inflate forwards a null binding component to the
 * two-argument one. That one passes no root and attachToRoot false, so the caller must add
 * getRoot() to a parent itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;

public abstract class ButtonWithTextsBinding extends ViewDataBinding {
    // views
    public final AppCompatButton actionButton;
    public final View divider;
    public final AppCompatTextView footerText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    /**
     * The generated subclass looks up the views and passes them in, and they are kept as final
     * fields. Arguments must follow the parameter order, because the three text views share one
     * type and a swapped pair would still compile.
     */
    public ButtonWithTextsBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,AppCompatButton actionButton,View divider,AppCompatTextView footerText,AppCompatTextView subtitleText,AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.divider = divider;
        this.footerText = footerText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public static ButtonWithTextsBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static ButtonWithTextsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ButtonWithTextsBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds4.resLayoutButtonWithTexts,
                    null, false, bindingComponent);
    }

}
