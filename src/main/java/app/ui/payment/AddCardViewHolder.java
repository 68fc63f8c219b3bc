/*
 * Binding view holder for the recycler_credit_card layout, under whose rows
 * CreditCardListDividerDecoration draws a divider.
 */
package app.ui.payment;

import android.view.ViewGroup;

import app.binding.util.BindingViewHolder;
import app.di2.ResourceIds4;

import kotlin.jvm.internal.Intrinsics;

public final class AddCardViewHolder extends BindingViewHolder {
    public AddCardViewHolder(ViewGroup parent) {
        super(parent, ResourceIds4.recycler_credit_card);
        Intrinsics.checkNotNullParameter(parent, "parent");
    }
}
