/*
 * Maps between adapter positions and ReserveSlotId keys for the RecyclerView selection library.
 * getKey reads the slot at a position from ReserveOrderSetupSelectSlotAdapter. getPosition runs
 * the reverse lookup through getPositionForKey, which scans every item. Both return null or -1
 * when the position is -1 or the list does not hold that adapter.
 */
package app.reservation.order;

import androidx.recyclerview.selection.ItemKeyProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import jp.soldario.userapp.domain.model.ReserveSlotId;
import jp.soldario.userapp.domain.model.ui.ReserveSlotItem;
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.dialog.ReserveOrderSetupSelectSlotAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/**
 * ItemKeyProvider for the reserve slot selection tracker:
 *   - getKey(position) returns the ReserveSlotId for that position
 *   - getPosition(ReserveSlotId) returns the item position, or -1 if not found
 */
public final class ReserveSlotKeyProvider extends ItemKeyProvider<ReserveSlotId> {

    /**
     * The adapter is re-read on every call, so swapping adapters takes effect immediately.
     */
    public final RecyclerView recyclerView;

    public ReserveSlotKeyProvider(RecyclerView recyclerView) {
        // cached scope
        super(1);
        this.recyclerView = recyclerView;
    }

    @Override
    public ReserveSlotId getKey(int position) {
        // -1 equals RecyclerView.NO_POSITION, which has no item and therefore no key.
        if (position == -1) return null;
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        ReserveOrderSetupSelectSlotAdapter slotAdapter =
                adapter instanceof ReserveOrderSetupSelectSlotAdapter ? (ReserveOrderSetupSelectSlotAdapter) adapter : null;
        if (slotAdapter == null) return null;
        return slotAdapter.getItem(position).getSlotId();
    }

    @Override
    public int getPosition(ReserveSlotId key) {
        // Delegates to the public method, which can also be called directly.
        return getPositionForKey(key);
    }

    public int getPositionForKey(ReserveSlotId key) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        ReserveOrderSetupSelectSlotAdapter slotAdapter =
                adapter instanceof ReserveOrderSetupSelectSlotAdapter ? (ReserveOrderSetupSelectSlotAdapter) adapter : null;
        if (slotAdapter == null) return -1;

        // Copies every item, positions 0 to itemCount - 1, into a new list on each call. Cost
        // grows linearly with the number of slots.
        Iterable<Integer> indices = RangesKt.until(0, slotAdapter.getItemCount());
        ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
        Iterator<Integer> it = indices.iterator();
        while (it.hasNext()) {
            items.add(slotAdapter.getItem(((IntIterator) it).nextInt()));
        }

        int index = 0;
        Iterator<?> itemIt = items.iterator();
        while (true) {
            if (itemIt.hasNext()) {
                // Slot ids are compared with Intrinsics.areEqual, so a null key matches only a
                // null id.
                if (!Intrinsics.areEqual(((ReserveSlotItem) itemIt.next()).getSlotId(), key)) {
                    index++;
                    continue;
                }
            } else {
                // Reached when the scan ends without a match, including for an empty adapter. With
                // ids A, B, C, key C returns 2 and key D returns -1.
                index = -1;
            }
            // Both branches return index, and the first match wins when ids are duplicated.
            return index != -1 ? index : -1;
        }
    }
}
