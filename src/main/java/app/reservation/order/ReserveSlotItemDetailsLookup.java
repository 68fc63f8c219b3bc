/*
 * Lets the RecyclerView selection library find which reserve slot a touch lands on. getItemDetails
 * finds the child view under the event's coordinates and takes its adapter position. It reads that
 * slot from the slot adapter and wraps both in ReserveSlotItemDetails, whose selection key is the
 * slot's ReserveSlotId. The lookup returns null whenever any step fails.
 */
package app.reservation.order;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.selection.ItemDetailsLookup;
import androidx.recyclerview.widget.RecyclerView;

import jp.soldario.userapp.domain.model.ReserveSlotId;
import jp.soldario.userapp.domain.model.ui.ReserveSlotItem;
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.dialog.ReserveOrderSetupSelectSlotAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * ItemDetailsLookup for the reserve slot selection tracker: resolves the slot
 * under a touch event to its position and ReserveSlotId.
 */
public final class ReserveSlotItemDetailsLookup extends ItemDetailsLookup<ReserveSlotId> {

    /**
     * The list whose children and adapter are inspected on every touch. The lookup holds no other
     * state.
     */
    public final RecyclerView recyclerView;

    public ReserveSlotItemDetailsLookup(RecyclerView recyclerView) {
        super();
        this.recyclerView = recyclerView;
    }

    public static final class ReserveSlotItemDetails extends ItemDetailsLookup.ItemDetails<ReserveSlotId> {
        /**
         * Adapter position at the time of the touch, not a stable id. The key is what identifies
         * the slot.
         */
        public final int position;
        public final ReserveSlotItem slot;

        public ReserveSlotItemDetails(int position, ReserveSlotItem slot) {
            super();
            this.position = position;
            this.slot = slot;
        }

        @Override
        public int getPosition() {
            return position;
        }

        @Override
        public ReserveSlotId getSelectionKey() {
            // The selection key comes from the slot, so selection follows the slot id even if
            // positions shift.
            return slot.getSlotId();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ReserveSlotItemDetails)) return false;
            ReserveSlotItemDetails that = (ReserveSlotItemDetails) other;
            if (position != that.position) return false;
            // Intrinsics.areEqual tolerates null slots, so equality means the same position and
            // equal slot values.
            return Intrinsics.areEqual(slot, that.slot);
        }

        @Override
        public int hashCode() {
            // Position 2 gives 2 * 31 + slot.hashCode(). Unlike equals, this calls slot.hashCode()
            // directly and needs a non-null slot.
            return Integer.hashCode(position) * 31 + slot.hashCode();
        }

        @Override
        public String toString() {
            return "ReserveSlotItemDetails(position=" + position + ", slot=" + slot + ')';
        }
    }

    @Override
    public ItemDetailsLookup.ItemDetails<ReserveSlotId> getItemDetails(MotionEvent event) {
        View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
        // A touch between rows or outside the list finds no child. Returning null tells the
        // selection library no item is there.
        if (child == null) return null;

        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // Only ReserveOrderSetupSelectSlotAdapter can map a position to a slot. Any other adapter,
        // or none, yields null.
        ReserveOrderSetupSelectSlotAdapter slotAdapter =
                adapter instanceof ReserveOrderSetupSelectSlotAdapter ? (ReserveOrderSetupSelectSlotAdapter) adapter : null;
        if (slotAdapter == null) return null;

        int position = recyclerView.getChildAdapterPosition(child);
        // A child can lack an adapter position, for example while it is being removed. Such a
        // touch is treated as hitting no item.
        if (position == RecyclerView.NO_POSITION) return null;
        return new ReserveSlotItemDetails(position, slotAdapter.getItem(position));
    }
}
