/*
 * Binding view holder inflated from recycler_cab_card, under whose rows
 * CreditCardListDividerDecoration draws a divider.
 */
package app.ui.payment;

import android.view.ViewGroup;

import app.binding.util.BindingViewHolder;
import app.di2.ResourceIds4;

import kotlin.jvm.internal.Intrinsics;

public final class CreditCardItemViewHolder extends BindingViewHolder {
    public CreditCardItemViewHolder(ViewGroup parent) {
        super(parent, ResourceIds4.recycler_cab_card);
        Intrinsics.checkNotNullParameter(parent, "parent");
    }
}
