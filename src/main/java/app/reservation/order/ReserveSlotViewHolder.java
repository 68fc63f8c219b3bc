package app.reservation.order;

import android.view.ViewGroup;

import app.binding.util.BindingViewHolder;

import app.di2.ResourceIds4;

/**
 * ViewHolder for a single reserve slot row.
 */
public final class ReserveSlotViewHolder extends BindingViewHolder {

    public ReserveSlotViewHolder(ViewGroup parent) {
        // Binds the row to the reserveSlotItem layout.
        super(parent, ResourceIds4.reserveSlotItem);
    }
}
