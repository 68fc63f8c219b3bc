package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.summary.PriceSummaryItem;

/**
 * 料金サマリ項目用 DataBinding バインダー。
 *
 * @see PriceSummaryItem 対応するアイテムデータ
 */
public abstract class PriceSummaryBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Unlike the view fields this is mutable and may be null until setItem runs, so readers of
     * getItem must handle null.
     */
    @Nullable
    public PriceSummaryItem item;

    @NonNull
    public final TextView valueText;

    public PriceSummaryBinding(
        @Nullable Object bindingComponent,
        @NonNull View root,
        int localFieldCount,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull TextView valueText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    /**
     * Returns the last value stored in item, which may still be null before the first setItem
     * call.
     */
    @Nullable
    public PriceSummaryItem getItem() {
        return item;
    }

    /**
     * 対応する {@link PriceSummaryItem} を設定する。
     */
    public abstract void setItem(@Nullable PriceSummaryItem item);
}
