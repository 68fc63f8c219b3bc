/*
 * Abstract base that holds the three text views of a price summary row and a nullable item. The
 * item is read through getItem and set by a subclass's setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import summary.SummaryItem;

/**
 * 料金サマリ項目用 DataBinding バインダー。
 *
 * @see SummaryItem 対応するアイテムデータ
 */
public abstract class PriceSummaryBinding extends ViewDataBinding {

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final TextView descriptionText;

    /**
     * Null until setItem runs. getItem returns it as it is.
     */
    @Nullable
    public SummaryItem item;

    @NonNull
    public final TextView titleText;

    /**
     * Each text view is stored in the field of the same name, and localFieldCount goes to
     * ViewDataBinding.
     */
    public PriceSummaryBinding(
        @Nullable Object bindingComponent,
        @NonNull View root,
        int localFieldCount,
        @NonNull TextView badgeText,
        @NonNull TextView descriptionText,
        @NonNull TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.badgeText = badgeText;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

    @Nullable
    public SummaryItem getItem() {
        return item;
    }

    /**
     * 対応する {@link SummaryItem} を設定する。
     */
    public abstract void setItem(@Nullable SummaryItem item);
}
