/*
 * Shows ride-history rows in a RecyclerView list. On bind, each holder's RideHistoryItemBinding
 * receives the row's UI model. Tapping the root layout passes that item's HistoryOrderData to the
 * callback given at construction. The nested diff callback treats rows with equal order-number raw
 * values as the same item, and rebinds a row only when the UI models differ by equals.
 */
package app.hilt.history;

import android.view.ViewGroup;

import app.databinding.RideHistoryItemBinding;

import io.karte.android.visualtracking.internal.VTHook;

import jp.soldario.userapp.domain.model.ui.HistoryOrderData;
import jp.soldario.userapp.view.history.ui_model.RideHistoryItemUiModel;

public final class RideHistoryAdapter extends androidx.recyclerview.widget.ListAdapter<RideHistoryItemUiModel, RideHistoryViewHolder> {
    /**
     * Receives the tapped row's HistoryOrderData. Its Unit result is ignored.
     */
    public final kotlin.jvm.functions.Function1<HistoryOrderData, kotlin.Unit> onClickItem;

    public RideHistoryAdapter(kotlin.jvm.functions.Function1<HistoryOrderData, kotlin.Unit> onClickItem) {
        super(RideHistoryItemDiffCallback.INSTANCE);
        this.onClickItem = onClickItem;
    }

    @Override
    public RideHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RideHistoryViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RideHistoryViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(RideHistoryViewHolder holder, int position) {
        RideHistoryItemUiModel item = getItem(position);
        // The holder's binding must be a RideHistoryItemBinding, or this cast throws
        // ClassCastException.
        RideHistoryItemBinding binding = (RideHistoryItemBinding) holder.getBinding();
        binding.setUiModel(item);
        // The listener captures this bind's item rather than the position. Each rebind installs a
        // new listener, so a tap reports the row's current data.
        binding.rootLayout.setOnClickListener(view -> {
            // VTHook.a receives the clicked view before the callback runs.
            VTHook.a("android.view.View$OnClickListener#onClick", new Object[]{view});
            onClickItem.invoke(item.getHistoryOrderData());
        });
    }

    public static final class RideHistoryItemDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback<RideHistoryItemUiModel> {
        public static final RideHistoryItemDiffCallback INSTANCE = new RideHistoryItemDiffCallback();

        private RideHistoryItemDiffCallback() {
        }

        @Override
        public boolean areItemsTheSame(RideHistoryItemUiModel oldItem, RideHistoryItemUiModel newItem) {
            return hasSameId(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(RideHistoryItemUiModel oldItem, RideHistoryItemUiModel newItem) {
            return areUiModelsEqual(oldItem, newItem);
        }

        public boolean hasSameId(RideHistoryItemUiModel oldItem, RideHistoryItemUiModel newItem) {
            // Identity is the order number's raw value, compared null-safely. Example: old and new
            // items with the same raw value but different other fields count as the same row, and
            // areContentsTheSame then returns false, so the row is rebound in place.
            return kotlin.jvm.internal.Intrinsics.areEqual(oldItem.getHistoryOrderData().getOrder().getOrderNo().getRawValue(),
                    newItem.getHistoryOrderData().getOrder().getOrderNo().getRawValue());
        }

        public boolean areUiModelsEqual(RideHistoryItemUiModel oldItem, RideHistoryItemUiModel newItem) {
            // Falls back to the UI model's equals, so any differing field triggers a rebind.
            return kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem);
        }
    }
}
