/*
 * Declares an abstract binding for a layout with an icon image and a title text, whose subclass
 * binds a VehicleBadge through setViewModel. The one-argument inflate passes
 * DataBindingUtil.getDefaultComponent() to the two-argument one. That one inflates without a
 * parent and with attachToRoot false.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;
import order.ui.VehicleBadge;

public abstract class IconTextBinding4 extends ViewDataBinding {
    public VehicleBadge viewModel;
    // views
    public final AppCompatImageView iconImage;
    public final AppCompatTextView titleText;

    public IconTextBinding4(Object _bindingComponent, View _root, int _localFieldCount
        ,AppCompatImageView iconImage,AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    public static IconTextBinding4 inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static IconTextBinding4 inflate(LayoutInflater inflater, Object bindingComponent) {
        // The cast requires the layout's binding to be a subclass of this type. With no root, the
        // caller attaches getRoot() itself.
        return (IconTextBinding4) ViewDataBinding.inflateInternal(inflater, ResourceIds4.resLayoutIconText4,
                    null, false, bindingComponent);
    }

    public abstract void setViewModel(VehicleBadge viewModel);

}
