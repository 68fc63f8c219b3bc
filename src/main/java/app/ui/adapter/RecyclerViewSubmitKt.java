/*
 * Extension-style helper, with its receiver checked under the name "<this>", that hands a UI list
 * to a RecyclerView's adapter when that adapter is a CouponAdapter.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.coupon.ui.CouponAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class RecyclerViewSubmitKt {
    public static final void submitList(RecyclerView recyclerView, List uiModel) {
        CouponAdapter couponAdapter;
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        Intrinsics.checkNotNullParameter(uiModel, "uiModel");
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // A null adapter also fails instanceof, so calling this before an adapter is set drops the
        // list silently.
        if (adapter instanceof CouponAdapter) {
            couponAdapter = (CouponAdapter) adapter;
        } else {
            couponAdapter = null;
        }
        if (couponAdapter != null) {
            couponAdapter.submitList(uiModel);
        }
    }
}
