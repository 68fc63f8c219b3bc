/*
 * Each function takes the RecyclerView as its receiver, named "<this>" in the null checks, reads
 * its adapter once and hands one value to it. If the adapter is missing or of another type, the
 * call does nothing and raises no error.
 */
package app.payment.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The business payment-method list's binding helpers, in the shape of {@link SectionAdapterExtensionsKt}: they act
 * only when the RecyclerView holds a {@link BusinessPaymentMethodAdapter}.
 */
public abstract class BusinessPaymentMethodAdapterExtensionsKt {
    public static final void submitItems(RecyclerView recyclerView, List list) {
        // A null argument throws here, before the adapter is read, so nothing is forwarded.
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        Intrinsics.checkNotNullParameter(list, "items");
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // A RecyclerView with no adapter set returns null, which fails instanceof, so items
        // submitted before setAdapter are dropped.
        if (adapter instanceof BusinessPaymentMethodAdapter) {
            ((BusinessPaymentMethodAdapter) adapter).submitList(list);
        }
    }

    public static final void dispatchUiAction(RecyclerView recyclerView, Function1 uiAction) {
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        Intrinsics.checkNotNullParameter(uiAction, "uiAction");
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // As in submitItems, the callback is dropped when no matching adapter is attached yet.
        if (adapter instanceof BusinessPaymentMethodAdapter) {
            ((BusinessPaymentMethodAdapter) adapter).setUiAction(uiAction);
        }
    }
}
