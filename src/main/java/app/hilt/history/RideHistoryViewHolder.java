/*
 * View holder for one ride-history row, passing parent and ResourceIds4.RIDE_HISTORY_ITEM to
 * BindingViewHolder.
 */
package app.hilt.history;

import android.view.ViewGroup;

import app.binding.util.BindingViewHolder;
import app.di2.ResourceIds4;

public final class RideHistoryViewHolder extends BindingViewHolder {
    public RideHistoryViewHolder(ViewGroup parent) {
        super(parent, ResourceIds4.RIDE_HISTORY_ITEM);
    }
}
