/*
 * RecyclerView adapter that binds a list of ListItem values into ItemInfoBinding rows, each paired
 * with one shared delegate. ListAdapter diffs each submitted list with the callback given here.
 * Every position uses the same ItemViewHolder, and bindItem wraps the item and the delegate in an
 * ItemInfo before pushing it into the binding.
 */
package app.branemex.ui;

import app.databinding.ItemInfoBinding;
import app.binding.util.BindingViewHolder;
import app.resources.LayoutIds;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * List adapter that binds each item together with the delegate.
 */
public final class CardItemListAdapter extends ListAdapter {
    /**
     * The same delegate goes into every bound row's ItemInfo.
     */
    public final CreditCard3dSecureFragmentComponent listener;

    public CardItemListAdapter(CreditCard3dSecureFragmentComponent delegate) {
        super(new DiffUtil.ItemCallback<ListItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull ListItem oldItem, @NonNull ListItem newItem) {
                // Identity is only the view type, so two items of equal type count as the same row
                // and a change between them shows as an in-place update.
                return itemsMatch(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull ListItem oldItem, @NonNull ListItem newItem) {
                return contentsMatch(oldItem, newItem);
            }

            public boolean contentsMatch(ListItem oldItem, @NonNull ListItem newItem) {
                // Null-safe equals; a false result makes the row rebind.
                return Intrinsics.areEqual(oldItem, newItem);
            }

            public boolean itemsMatch(ListItem oldItem, ListItem newItem) {
                return oldItem.getViewType() == newItem.getViewType();
            }
        });
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.listener = delegate;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // viewType is ignored; every row inflates LayoutIds.itemInfo.
        return new ItemViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((ItemViewHolder) viewHolder, position);
    }

    public void bindItem(ItemViewHolder holder, int position) {
        ListItem item = (ListItem) getItem(position);
        ItemInfoBinding binding = (ItemInfoBinding) holder.getBinding();
        Intrinsics.checkNotNullExpressionValue(item, "item");
        binding.setItemInfo(new ItemInfo(item, listener));
        // Applies the new ItemInfo right away instead of on the next frame, so a recycled row does
        // not keep showing its previous item.
        binding.executePendingBindings();
    }

    public static final class ItemViewHolder extends BindingViewHolder {
        public ItemViewHolder(ViewGroup parent) {
            super(parent, LayoutIds.itemInfo);
            Intrinsics.checkNotNullParameter(parent, "parent");
        }
    }
}
