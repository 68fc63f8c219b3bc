/*
 * View holder for an item detail row, inflating the item-detail layout into the given parent
 * through BindingViewHolder.
 */
package app.payment.ui;

import android.view.ViewGroup;

import app.binding.util.BindingViewHolder;
import app.res.LayoutIds;

import kotlin.jvm.internal.Intrinsics;

public final class ItemDetailViewHolder extends BindingViewHolder {
    public ItemDetailViewHolder(ViewGroup viewGroup) {
        super(viewGroup, LayoutIds.itemDetail);
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
    }
}
