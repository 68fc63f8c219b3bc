/*
 * Shows a list of CouponItem rows in a RecyclerView, each row bound to the summary_text layout
 * through a BindingViewHolder. onCreateViewHolder builds the holder, onBindViewHolder sets the
 * item as the binding's summary, and ListAdapter uses CouponDiffCallback to work out row changes
 * when a new list is submitted. Both diff checks rest on CouponItem equality.
 */
package app.coupon.ui;

import app.binding.util.BindingViewHolder;

import app.databinding.SummaryTextBinding;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;

import app.coupon.model.CouponItem;

import kotlin.jvm.internal.Intrinsics;

public final class CouponAdapter extends ListAdapter {

    public final class CouponViewHolder extends BindingViewHolder {

        public CouponViewHolder(ViewGroup parent) {
            super(checkParent(parent), LayoutIds.summary_text);
        }
    }

    public static final class CouponDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return sameItem((CouponItem) oldItem, (CouponItem) newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return sameContents((CouponItem) oldItem, (CouponItem) newItem);
        }

        public boolean sameItem(CouponItem oldItem, CouponItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        /**
         * Delegates to sameItem, and DiffUtil asks about contents only for pairs it already found
         * to be the same item, so this returns true in those calls; an edited coupon is therefore
         * seen as one item removed and another inserted, not as a change in place.
         */
        public boolean sameContents(CouponItem oldItem, CouponItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return sameItem(oldItem, newItem);
        }
    }

    public CouponAdapter() {
        super(new CouponDiffCallback());
    }

    // Runs the parameter check before the view holder's superclass constructor.
    private static ViewGroup checkParent(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return parent;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        CouponItem item = (CouponItem) getItem(position);
        // The cast holds because onCreateViewHolder only ever creates CouponViewHolder.
        SummaryTextBinding binding = (SummaryTextBinding) ((CouponViewHolder) holder).getBinding();
        binding.setSummary(item);
        // Applies the new summary at once, so a recycled row is updated before it is laid out
        // rather than on the next frame.
        binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new CouponViewHolder(parent);
    }
}
