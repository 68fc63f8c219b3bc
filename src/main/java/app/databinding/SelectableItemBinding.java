/*
 * Abstract binding for a selectable row with a check icon, an arrow icon, a label and its layout,
 * bound to one nullable card item. The constructor stores the four located views, the subclass
 * implements setItem, and writing item directly bypasses that setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.payment.ui.PaymentCardItem;

public abstract class SelectableItemBinding extends ViewDataBinding {

    /**
     * Both icons are AppCompatImageView, so their order here decides which field receives which
     * view.
     */
    public SelectableItemBinding(
            Object component,
            View root,
            int dataFieldCount,
            AppCompatImageView checkIcon,
            AppCompatImageView arrowIcon,
            ConstraintLayout rootLayout,
            AppCompatTextView labelText
    ) {
        super(component, root, dataFieldCount);
        this.checkIcon = checkIcon;
        this.arrowIcon = arrowIcon;
        this.rootLayout = rootLayout;
        this.labelText = labelText;
    }

    @NonNull
    public final AppCompatImageView checkIcon;
    @NonNull
    public final AppCompatImageView arrowIcon;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView labelText;
    @Nullable
    public PaymentCardItem.CabCardItem item;

    public abstract void setItem(@Nullable PaymentCardItem.CabCardItem value);
}
