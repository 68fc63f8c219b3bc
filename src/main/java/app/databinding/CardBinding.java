/*
 * Abstract binding for a card row with an icon, a title and a description inside a relative
 * layout, bound to FavoriteAreaRecyclerAdapterData through setViewModel. The static inflate
 * methods inflate the card layout resource through ViewDataBinding.inflateInternal and cast the
 * result to this type, so the layout's generated binding must be a CardBinding subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;
import app.editarea.inject.FavoriteAreaRecyclerAdapterData;

public abstract class CardBinding extends ViewDataBinding {
    public final android.widget.ImageView icon;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView descriptionText;
    /**
     * Starts null, and nothing in this class assigns it.
     */
    public FavoriteAreaRecyclerAdapterData viewModel;
    public CardBinding(Object localBinding, View root , int localFieldCount, android.widget.ImageView icon, android.widget.RelativeLayout rootLayout, android.widget.TextView titleText, android.widget.TextView descriptionText) {
        super(localBinding, root, localFieldCount);
        this.icon = icon;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }
    public abstract void setViewModel(FavoriteAreaRecyclerAdapterData viewModel);
    public static CardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null component, so no custom DataBindingComponent is used for this inflation.
        return CardBinding.inflateWithComponent(inflater, parent, attachToParent, null);
    }
    public static CardBinding inflateWithComponent(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent, Object component) {
        // With attachToParent true, the inflated view is added to parent; with false, parent only
        // supplies layout parameters. A layout whose binding is not a CardBinding makes the cast
        // throw ClassCastException.
        return (CardBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds4.cardLayout, parent, attachToParent, component);
    }
}
