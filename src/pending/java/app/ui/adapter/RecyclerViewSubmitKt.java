package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.coupon.ui.CouponAdapter;

import java.util.List;

import kotlin.support.Intrinsics;

public abstract class RecyclerViewSubmitKt {
    /**
     * Hands the list on only when the adapter is a CouponAdapter; any other adapter, or none,
     * makes this a no-op.
     */
    public static final void submitList(RecyclerView recyclerView, List uiModel) {
        CouponAdapter couponAdapter;
        Intrinsics.h(recyclerView, "<this>");
        Intrinsics.h(uiModel, "uiModel");
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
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
