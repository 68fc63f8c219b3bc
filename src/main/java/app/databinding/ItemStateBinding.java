/*
 * Declares a row with an icon, a divider and two text views plus one item-state variable, and
 * inflates it from the ResourceIds4.point_histories_monthly_point_item layout. The three-argument
 * inflate delegates with a null binding component, and the four-argument one casts the binding
 * that ViewDataBinding.inflateInternal returns to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.LayoutIds;
import app.branemex.ui.ItemViewModelHolder;

public abstract class ItemStateBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;
    public final View divider;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    /**
     * Starts null; nothing in this class writes it, so its value depends on the subclass's
     * setItem.
     */
    public ItemViewModelHolder.ItemState item;

    public ItemStateBinding(Object bindingComponent, View root, int localFieldCount,
                            AppCompatImageView iconView,
                            View divider,
                            AppCompatTextView titleText,
                            AppCompatTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setItem(ItemViewModelHolder.ItemState item);

    public static ItemStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    public static ItemStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // Throws ClassCastException if the inflated layout's binding is not an ItemStateBinding.
        return (ItemStateBinding) ViewDataBinding.inflateInternal(inflater, app.di2.ResourceIds4.point_histories_monthly_point_item, parent, attachToParent, bindingComponent);
    }
}
