/*
 * Binding view holder for the recycler_credit_card_cash layout, under whose rows
 * CreditCardListDividerDecoration draws no divider.
 */
package app.ui.payment;

import android.view.ViewGroup;

import app.binding.util.BindingViewHolder;
import app.di2.ResourceIds4;

import kotlin.jvm.internal.Intrinsics;

public final class CashPaymentViewHolder extends BindingViewHolder {
    public CashPaymentViewHolder(ViewGroup parent) {
        super(parent, ResourceIds4.recycler_credit_card_cash);
        Intrinsics.checkNotNullParameter(parent, "parent");
    }
}
