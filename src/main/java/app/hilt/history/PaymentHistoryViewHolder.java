/*
 * View holder for one payment-history row, passing parent and ResourceIds4.PAYMENT_HISTORY_ITEM to
 * BindingViewHolder.
 */
package app.hilt.history;

import android.view.ViewGroup;

import app.binding.util.BindingViewHolder;
import app.di2.ResourceIds4;

public final class PaymentHistoryViewHolder extends BindingViewHolder {
    public PaymentHistoryViewHolder(ViewGroup parent) {
        super(parent, ResourceIds4.PAYMENT_HISTORY_ITEM);
    }
}
