/*
 * Abstract binding for a list item with an image and two text views, plus a nullable
 * PaymentAccountListItem.Business slot that setModel implementations fill.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.payment.ui.PaymentAccountListItem;

public abstract class ItemSummaryBinding extends ViewDataBinding {
    /**
     * This class never assigns it, so it starts null.
     */
    @Nullable
    public PaymentAccountListItem.Business model;

    @NonNull
    public final AppCompatImageView itemImage;

    @NonNull
    public final AppCompatTextView itemTitle;

    @NonNull
    public final AppCompatTextView itemValue;

    /**
     * The title text view comes before the value text view; both share a type, so their order
     * decides which field each one fills.
     */
    public ItemSummaryBinding(Object obj, View view, int i10, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, i10);
        this.itemImage = appCompatImageView;
        this.itemTitle = appCompatTextView;
        this.itemValue = appCompatTextView2;
    }

    public abstract void setModel(PaymentAccountListItem.Business businessAccountItem);
}
