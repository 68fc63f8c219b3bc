/*
 * View holder for an item header row, inflating the item-header layout into the given parent
 * through BindingViewHolder.
 */
package app.payment.ui;

import android.view.ViewGroup;

import app.binding.util.BindingViewHolder;
import app.res.LayoutIds;

import kotlin.jvm.internal.Intrinsics;

public final class ItemHeaderViewHolder extends BindingViewHolder {
    public ItemHeaderViewHolder(ViewGroup viewGroup) {
        super(viewGroup, LayoutIds.itemHeader);
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
    }
}
