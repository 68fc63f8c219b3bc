/*
 * View holder for an item summary row, inflating the item-summary layout into the given parent
 * through BindingViewHolder.
 */
package app.payment.ui;

import android.view.ViewGroup;

import app.binding.util.BindingViewHolder;
import app.res.LayoutIds;

import kotlin.jvm.internal.Intrinsics;

public final class ItemSummaryViewHolder extends BindingViewHolder {
    public ItemSummaryViewHolder(ViewGroup viewGroup) {
        super(viewGroup, LayoutIds.itemSummary);
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
    }
}
