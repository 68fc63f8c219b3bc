/*
 * Holds the icon, action button and close views of a layout, together with a User model field that
 * subclasses set. The constructor stores the three views once and does nothing else.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.booking.User;

public abstract class IconButtonBinding extends ViewDataBinding {

    public User model;

    public final Button actionButton;

    public final ImageView closeView;

    public final ImageView iconView;

    public IconButtonBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, Button actionButton, ImageView closeView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.closeView = closeView;
    }
}
