/*
 * Holds the views of a status card bound to a ReserveOrderSetupState: four TextViews, two
 * constraint Groups and an ImageView. The constructor takes the text views in the order title,
 * amount, date, status and stores each in its field. The state is the bindable item, assigned
 * through the abstract setItem and read back with getItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.reservation.order.ReserveOrderSetupState;

public abstract class StatusCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final Group groupPrimary;
    @NonNull
    public final Group groupSecondary;
    @NonNull
    public final ImageView iconView;
    @Bindable
    public ReserveOrderSetupState item;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView titleText;

    public abstract void setItem(@Nullable ReserveOrderSetupState reserveOrderSetupState);

    /**
     * titleText2, amountText2, dateText2 and statusText2 share the TextView type, so only their
     * position decides which field each view fills.
     */
    public StatusCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText2, TextView amountText2, TextView dateText2, TextView statusText2, Group groupPrimary2, Group groupSecondary2, ImageView iconView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText2;
        this.amountText = amountText2;
        this.dateText = dateText2;
        this.statusText = statusText2;
        this.groupPrimary = groupPrimary2;
        this.groupSecondary = groupSecondary2;
        this.iconView = iconView2;
    }

    @Nullable
    public ReserveOrderSetupState getItem() {
        return this.item;
    }
}
