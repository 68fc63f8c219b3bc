/*
 * Extension-style helper that pushes a new list of rows into a RecyclerView, but only when the
 * view's adapter is a CancelFeePaymentMethodListAdapter.
 */
package app.cancelfee;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class RecyclerViewKt2 {
    public static final void submitUiModel(RecyclerView recyclerView, List list) {
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        Intrinsics.checkNotNullParameter(list, "uiModel");
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        ListAdapter listAdapter;
        // With no adapter, or with an adapter of another type, the call does nothing and throws
        // nothing.
        if (adapter instanceof CancelFeePaymentMethodListAdapter) {
            listAdapter = (CancelFeePaymentMethodListAdapter) adapter;
        } else {
            listAdapter = null;
        }
        if (listAdapter != null) {
            // ListAdapter compares the new list against its current one and updates only the rows
            // that changed.
            listAdapter.submitList(list);
        }
    }
}
