/*
 * Abstract binding for the ride_history_card layout that exposes its thirteen views as public
 * final fields, set once by the constructor, and a MeterDecorator view model field that subclasses
 * assign in setViewModel. The static inflate methods build the layout through
 * ViewDataBinding.inflateInternal and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;
import order.ui.DecoratedOrderItem;

public abstract class RideHistoryCardBinding extends ViewDataBinding {

    public final AppCompatTextView titleText;

    public final CardView cardView;

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView priceText;

    public final AppCompatTextView dateText;

    public final AppCompatTextView routeText;

    public final AppCompatTextView timeText;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView statusText;

    /**
     * A ConstraintLayout Group, so setting its visibility applies to every view it references.
     */
    public final Group detailGroup;

    public final ConstraintLayout detailLayout;

    public final AppCompatTextView amountText;

    public final AppCompatImageView arrowImage;

    public DecoratedOrderItem.MeterDecorator viewModel;

    public RideHistoryCardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText, CardView cardView, ConstraintLayout rootLayout, AppCompatTextView priceText, AppCompatTextView dateText, AppCompatTextView routeText, AppCompatTextView timeText, AppCompatImageView iconImage, AppCompatTextView statusText, Group detailGroup, ConstraintLayout detailLayout, AppCompatTextView amountText, AppCompatImageView arrowImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.cardView = cardView;
        this.rootLayout = rootLayout;
        this.priceText = priceText;
        this.dateText = dateText;
        this.routeText = routeText;
        this.timeText = timeText;
        this.iconImage = iconImage;
        this.statusText = statusText;
        this.detailGroup = detailGroup;
        this.detailLayout = detailLayout;
        this.amountText = amountText;
        this.arrowImage = arrowImage;
    }

    public abstract void setViewModel(DecoratedOrderItem.MeterDecorator ViewModel);

    /**
     * Delegates with a null binding component and keeps the caller's parent and attach choice.
     */
    public static RideHistoryCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, root, attachToRoot, null);
    }

    /**
     * Unlike the dialog bindings, this one takes a parent, so LayoutInflater can create layout
     * params from that parent. With attachToRoot false the card is returned unattached and the
     * caller adds it.
     */
    public static RideHistoryCardBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (RideHistoryCardBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds4.ride_history_card, root, attachToRoot, component);
    }

}
