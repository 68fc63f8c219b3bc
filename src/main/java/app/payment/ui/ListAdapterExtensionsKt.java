/*
 * Offers the same submit and UI-action helpers as for the other list adapters, here aimed at
 * PaymentMethodListAdapter. Each looks at the RecyclerView's current adapter and forwards the list
 * or callback only when the type matches. Because the signatures match those in
 * ItemAdapterExtensionsKt and SectionAdapterExtensionsKt, the class a caller uses decides which
 * adapter type is accepted.
 */
package app.payment.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.payment.list.PaymentMethodListAdapter;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class ListAdapterExtensionsKt {
    /**
     * Does nothing when the adapter is missing or is not a PaymentMethodListAdapter.
     */
    public static final void submitItems(RecyclerView recyclerView, List list) {
        PaymentMethodListAdapter baseListAdapter;
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        Intrinsics.checkNotNullParameter(list, "items");
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // The adapter is checked on every call, so replacing the RecyclerView's adapter later
        // changes which calls take effect.
        if (adapter instanceof PaymentMethodListAdapter) {
            baseListAdapter = (PaymentMethodListAdapter) adapter;
        } else {
            baseListAdapter = null;
        }
        if (baseListAdapter != null) {
            baseListAdapter.submitList(list);
        }
    }

    /**
     * Installs the handler for UI actions raised by rows; ignored when there is no
     * PaymentMethodListAdapter.
     */
    public static final void dispatchUiAction(RecyclerView recyclerView, Function1 uiAction) {
        PaymentMethodListAdapter baseListAdapter;
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        Intrinsics.checkNotNullParameter(uiAction, "uiAction");
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // A null adapter or any other adapter type leaves the callback uninstalled.
        if (adapter instanceof PaymentMethodListAdapter) {
            baseListAdapter = (PaymentMethodListAdapter) adapter;
        } else {
            baseListAdapter = null;
        }
        if (baseListAdapter != null) {
            baseListAdapter.setUiAction(uiAction);
        }
    }
}
