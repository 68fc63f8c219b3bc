package app.reservation.order;

import android.view.ViewGroup;

import app.binding.util.BindingViewHolder;

import app.di2.ResourceIds4;

/**
 * ViewHolder for a single reserve slot row.
 */
public final class ReserveSlotViewHolder extends BindingViewHolder {

    public ReserveSlotViewHolder(ViewGroup parent) {
        // Binds the row to the slot row layout, whose binding takes the row's ReserveOrderSetupState.
        super(parent, ResourceIds4.item_reserve_order_setup_slot);
    }
}
