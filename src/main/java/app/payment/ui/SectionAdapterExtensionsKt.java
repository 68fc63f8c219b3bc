/*
 * Forwards a new list or a UI action callback to the RecyclerView's adapter only when it is a
 * PaymentAccountAdapter; with no adapter or another type, both calls do nothing.
 */
package app.payment.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class SectionAdapterExtensionsKt {
    public static final void submitItems(RecyclerView recyclerView, List list) {
        PaymentAccountAdapter paymentAccountAdapter;
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        Intrinsics.checkNotNullParameter(list, "items");
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // The adapter is looked up on each call, so a call takes effect only once a
        // PaymentAccountAdapter is set on the RecyclerView; earlier calls are lost.
        if (adapter instanceof PaymentAccountAdapter) {
            paymentAccountAdapter = (PaymentAccountAdapter) adapter;
        } else {
            paymentAccountAdapter = null;
        }
        if (paymentAccountAdapter != null) {
            paymentAccountAdapter.submitList(list);
        }
    }

    public static final void dispatchUiAction(RecyclerView recyclerView, Function1 uiAction) {
        PaymentAccountAdapter paymentAccountAdapter;
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        Intrinsics.checkNotNullParameter(uiAction, "uiAction");
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Same type test as submitItems; a null adapter fails it too.
        if (adapter instanceof PaymentAccountAdapter) {
            paymentAccountAdapter = (PaymentAccountAdapter) adapter;
        } else {
            paymentAccountAdapter = null;
        }
        if (paymentAccountAdapter != null) {
            paymentAccountAdapter.setUiAction(uiAction);
        }
    }
}
