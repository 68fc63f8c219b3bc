/*
 * Declares the views of a favorite-area list cell (an icon, a title and the root) and an item slot
 * whose setter a subclass supplies. inflate builds the binding from the favorite_place_cell
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.editarea.inject.FavoriteAreaRecyclerAdapterData;

public abstract class FavoriteAreaItemBinding extends ViewDataBinding {
    public final ImageView iconView;

    public FavoriteAreaItemBinding(Object bindingComponent, View root, int LocalFieldCount, ImageView iconView, RelativeLayout rootLayout, TextView titleText) {
        super(bindingComponent, root, LocalFieldCount);
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    public final RelativeLayout rootLayout;

    /**
     * The cell's data; setItem is how callers assign it.
     */
    public FavoriteAreaRecyclerAdapterData item;
    public final TextView titleText;

    public abstract void setItem(FavoriteAreaRecyclerAdapterData item);

    /**
     * Passes a null binding component; with attachToRoot false, the parent only supplies layout
     * params.
     */
    public static FavoriteAreaItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return FavoriteAreaItemBinding.inflateWithComponent(inflater, root, attachToRoot, null);
    }

    public static FavoriteAreaItemBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only while this layout id maps to a binding of this type (the mapper's favorite_place_cell).
        return (FavoriteAreaItemBinding) ViewDataBinding.inflateInternal(inflater, app.di2.ResourceIds4.favorite_place_cell, root, attachToRoot, bindingComponent);
    }
}
