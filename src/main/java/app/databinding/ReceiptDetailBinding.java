/*
 * Declares an abstract binding for a receipt detail layout built on a ConstraintLayout. It holds a
 * title, an icon-label-value-amount row, a second item row in its own container, barriers,
 * spacers, a divider and a footer text. A subclass binds a RouteLabelInfo through setViewModel.
 * The one-argument inflate forwards a null binding component to the two-argument one, which
 * inflates without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;
import app.map.style.RouteLabelInfo;

public abstract class ReceiptDetailBinding extends ViewDataBinding {
    public RouteLabelInfo viewModel;
    // views
    public final ConstraintLayout container;
    public final AppCompatTextView footerText;
    public final ConstraintLayout itemContainer;
    public final View divider;
    public final AppCompatImageView itemIcon;
    public final AppCompatTextView itemAmount;
    public final AppCompatTextView itemLabel;
    public final AppCompatTextView itemValue;
    public final Barrier bottomBarrier;
    public final Space spaceEnd;
    public final Space spaceStart;
    public final Barrier topBarrier;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView labelText;
    public final AppCompatTextView valueText;
    public final AppCompatTextView amountText;
    public final AppCompatTextView titleText;

    /**
     * The parameter order differs from the field order: spaceStart, spaceEnd, titleText, the top
     * and bottom barriers, then container with its icon, label, value and amount. After that come
     * itemContainer with its icon, label, value and amount, then the divider and footerText. Many
     * arguments share a type, so a different order puts views in the wrong fields without a
     * compile error.
     */
    public ReceiptDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,Space spaceStart,Space spaceEnd,AppCompatTextView titleText,Barrier topBarrier,Barrier bottomBarrier,
                                   ConstraintLayout container,AppCompatImageView iconImage,AppCompatTextView labelText,AppCompatTextView valueText,AppCompatTextView amountText,ConstraintLayout itemContainer,
    AppCompatImageView itemIcon, AppCompatTextView itemLabel, AppCompatTextView itemValue, AppCompatTextView itemAmount, View divider, AppCompatTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.footerText = footerText;
        this.itemContainer = itemContainer;
        this.divider = divider;
        this.itemIcon = itemIcon;
        this.itemAmount = itemAmount;
        this.itemLabel = itemLabel;
        this.itemValue = itemValue;
        this.bottomBarrier = bottomBarrier;
        this.spaceEnd = spaceEnd;
        this.spaceStart = spaceStart;
        this.topBarrier = topBarrier;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.valueText = valueText;
        this.amountText = amountText;
        this.titleText = titleText;
    }

    public static ReceiptDetailBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * root is null and attachToRoot is false, so the returned root view has no parent.
     */
    public static ReceiptDetailBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ReceiptDetailBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds4.resLayoutReceiptDetail,
                    null, false, bindingComponent);
    }

    public abstract void setViewModel(RouteLabelInfo viewModel);

}
