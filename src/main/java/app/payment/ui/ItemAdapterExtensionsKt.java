/*
 * Hands a new item list or a UI action callback to a RecyclerView's adapter when that adapter is
 * an ItemAdapter, and quietly does nothing otherwise.
 */
package app.payment.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class ItemAdapterExtensionsKt {
    public static final void submitItems(RecyclerView recyclerView, List list) {
        ItemAdapter itemAdapter;
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        Intrinsics.checkNotNullParameter(list, "items");
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // A null adapter fails instanceof as well, so a RecyclerView without an adapter is ignored
        // rather than throwing.
        if (adapter instanceof ItemAdapter) {
            itemAdapter = (ItemAdapter) adapter;
        } else {
            itemAdapter = null;
        }
        if (itemAdapter != null) {
            itemAdapter.submitList(list);
        }
    }

    /**
     * Uses the same adapter type test as submitItems, here for the UI action callback.
     */
    public static final void dispatchUiAction(RecyclerView recyclerView, Function1 uiAction) {
        ItemAdapter itemAdapter;
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        Intrinsics.checkNotNullParameter(uiAction, "uiAction");
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof ItemAdapter) {
            itemAdapter = (ItemAdapter) adapter;
        } else {
            itemAdapter = null;
        }
        if (itemAdapter != null) {
            itemAdapter.setUiAction(uiAction);
        }
    }
}
