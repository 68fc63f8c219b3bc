/*
 * Declares the binding for the simple_list layout: a root LinearLayout and a bindable, nullable
 * FavoritePlaceItem. The static inflate methods create the layout through
 * ViewDataBinding.inflateInternal and cast the result to this type. Subclasses implement setItem.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.favoriteplace.FavoritePlaceItem;
import app.resources2.Layouts;

public abstract class SimpleListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * May be null; binding expressions reach it through setItem.
     */
    @Nullable
    @Bindable
    public FavoritePlaceItem item;

    public SimpleListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }



    public abstract void setItem(@Nullable FavoritePlaceItem item);


    @NonNull
    public static SimpleListBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null binding component, so the binding is created without a custom component.
        return inflateWithComponent(inflater, null);
    }

    @NonNull
    public static SimpleListBinding inflateWithComponent(@NonNull LayoutInflater inflater
        , @Nullable Object bindingComponent) {
        // With a null parent and attach false, the inflated root is not added to any view group
        // and gets no layout params from a parent; the caller adds it.
        return (SimpleListBinding)ViewDataBinding.inflateInternal(inflater
            , Layouts.simple_list, null, false, bindingComponent);
    }
}
