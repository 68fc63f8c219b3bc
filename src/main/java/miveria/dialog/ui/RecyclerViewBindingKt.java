/*
 * Extension-style helpers that reach a RecyclerView's adapter and, only when it is a
 * MiveRiaSelectionDialogAdapter, either hand it a new list or give it the callback for item
 * actions. Both look the adapter up on each call, so they take effect only once the adapter is
 * attached.
 */
package miveria.dialog.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class RecyclerViewBindingKt {
    /**
     * Submits only when the adapter is a MiveRiaSelectionDialogAdapter; any other adapter, or
     * none, makes this a no-op.
     */
    public static final void submitList(RecyclerView recyclerView, List uiModel) {
        MiveRiaSelectionDialogAdapter miveRiaSelectionDialogAdapter;
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        Intrinsics.checkNotNullParameter(uiModel, "uiModel");
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof MiveRiaSelectionDialogAdapter) {
            miveRiaSelectionDialogAdapter = (MiveRiaSelectionDialogAdapter) adapter;
        } else {
            miveRiaSelectionDialogAdapter = null;
        }
        if (miveRiaSelectionDialogAdapter != null) {
            miveRiaSelectionDialogAdapter.submitList(uiModel);
        }
    }

    /**
     * Same type check as submitList; with any other adapter, or none yet, the callback is dropped
     * and nothing else holds it, so call this after the adapter is set.
     */
    public static final void dispatchUiAction(RecyclerView recyclerView, Function1 uiAction) {
        MiveRiaSelectionDialogAdapter miveRiaSelectionDialogAdapter;
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        Intrinsics.checkNotNullParameter(uiAction, "uiAction");
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof MiveRiaSelectionDialogAdapter) {
            miveRiaSelectionDialogAdapter = (MiveRiaSelectionDialogAdapter) adapter;
        } else {
            miveRiaSelectionDialogAdapter = null;
        }
        if (miveRiaSelectionDialogAdapter != null) {
            miveRiaSelectionDialogAdapter.setUiAction(uiAction);
        }
    }
}
