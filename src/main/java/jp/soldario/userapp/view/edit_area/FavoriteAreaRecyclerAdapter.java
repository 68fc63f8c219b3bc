/*
 * Fills a RecyclerView with a mixed list of favorite-area entries, where each entry's view type
 * picks one of three row kinds: section titles, favorite cells and search-history cards.
 * getItemViewType gives RecyclerView the entry's view-type number. onCreateViewHolder turns that
 * number back into the enum to inflate the right binding and holder. onBindViewHolder then casts
 * the holder to the class for the entry's own type and binds the entry into it. The list given to
 * the constructor is kept by reference and appended to in place. Taps on favorite and history rows
 * go to an optional listener that is looked up at click time.
 */
package jp.soldario.userapp.view.edit_area;

import app.databinding.CardBinding;
import app.databinding.FavoriteAreaItemBinding;
import app.databinding.ListItemBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.editarea.inject.FavoriteAreaRecyclerAdapterData;

import io.karte.android.visualtracking.internal.VTHook;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteAreaRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared with whoever passed it in. addItems appends to it directly, so it must be a mutable
     * list, and outside changes show up here too.
     */
    public List<FavoriteAreaRecyclerAdapterData> items;
    /**
     * May be null, in which case taps on rows do nothing.
     */
    public OnFavoriteClickListener listener;

    public interface OnFavoriteClickListener {
        void onItemClick(FavoriteAreaRecyclerAdapterData favoriteAreaData);
    }

    public FavoriteAreaRecyclerAdapter(List<FavoriteAreaRecyclerAdapterData> list) {
        Intrinsics.checkNotNullParameter(list, "dataList");
        this.items = list;
    }

    /**
     * No change notification is sent here, so the new rows only appear after the caller issues a
     * notify call.
     */
    public final void addItems(List<FavoriteAreaRecyclerAdapterData> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.items.addAll(list);
    }

    public final OnFavoriteClickListener getListener() {
        return this.listener;
    }

    public final void setListener(OnFavoriteClickListener onFavoriteClickListener) {
        this.listener = onFavoriteClickListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        FavoriteAreaRecyclerAdapterViewType.Companion companion = FavoriteAreaRecyclerAdapterViewType.Companion;
        // The int is the number produced by getItemViewType. Each enum value needs its own case
        // here, or the default branch throws.
        switch (companion.fromViewNumber(viewType)) {
            case SECTION_TITLE:
                ListItemBinding sectionTitleBinding = ListItemBinding.inflate(from, viewGroup, false);
                Intrinsics.checkExpressionValueIsNotNull(sectionTitleBinding, "inflate(layoutInflater, parent, false)");
                return new SectionTitleViewHolder(sectionTitleBinding);
            case FAVORITE_CELL:
                FavoriteAreaItemBinding favoriteCellBinding = FavoriteAreaItemBinding.inflate(from, viewGroup, false);
                Intrinsics.checkExpressionValueIsNotNull(favoriteCellBinding, "inflate(layoutInflater, parent, false)");
                return new FavoriteCellViewHolder(favoriteCellBinding);
            case SEARCH_HISTORY_CELL:
                CardBinding searchHistoryBinding = CardBinding.inflate(from, viewGroup, false);
                Intrinsics.checkExpressionValueIsNotNull(searchHistoryBinding, "inflate(layoutInflater, parent, false)");
                return new SearchHistoryViewHolder(searchHistoryBinding);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // The cast in each case depends on this entry's type matching the one getItemViewType
        // reported when the holder was created. The items must therefore not change between those
        // calls without a notify.
        final FavoriteAreaRecyclerAdapterData favoriteAreaData = this.items.get(position);
        switch (favoriteAreaData.getViewType()) {
            case SECTION_TITLE:
                ((SectionTitleViewHolder) viewHolder).getBinding().setItem(favoriteAreaData);
                break;
            case FAVORITE_CELL:
                FavoriteAreaItemBinding binding = ((FavoriteCellViewHolder) viewHolder).getBinding();
                binding.setItem(favoriteAreaData);
                // The listener is attached again on every bind, so a recycled holder reports the
                // entry it shows now, captured as favoriteAreaData.
                binding.rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Passes the click to the visual tracking hook before the app handles it.
                        VTHook.a("android.view.View$OnClickListener#onClick", new Object[]{view});
                        // The listener is read when the tap happens, so one set after binding
                        // still receives it.
                        OnFavoriteClickListener onFavoriteClickListener = FavoriteAreaRecyclerAdapter.this.getListener();
                        if (onFavoriteClickListener != null) {
                            onFavoriteClickListener.onItemClick(favoriteAreaData);
                        }
                    }
                });
                // The icon is set outside data binding, from a drawable resource id held by the
                // entry.
                binding.iconView.setImageResource(favoriteAreaData.getDrawableId());
                break;
            case SEARCH_HISTORY_CELL:
                CardBinding searchHistoryBinding = ((SearchHistoryViewHolder) viewHolder).getBinding();
                // History cards take the entry as their view model, while the other two row kinds
                // take it as their item.
                searchHistoryBinding.setViewModel(favoriteAreaData);
                searchHistoryBinding.rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        VTHook.a("android.view.View$OnClickListener#onClick", new Object[]{view});
                        OnFavoriteClickListener onFavoriteClickListener = FavoriteAreaRecyclerAdapter.this.getListener();
                        if (onFavoriteClickListener != null) {
                            onFavoriteClickListener.onItemClick(favoriteAreaData);
                        }
                    }
                });
                break;
            // Section titles get no click handling, so a tap on them is never reported.
            default:
                break;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // This number becomes the viewType that onCreateViewHolder receives.
        return this.items.get(position).getViewType().getViewNumber();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Each holder keeps its generated binding so onBindViewHolder can reach the row's views
     * without lookups.
     */
    public static final class SectionTitleViewHolder extends RecyclerView.ViewHolder {
        public ListItemBinding binding;

        public SectionTitleViewHolder(ListItemBinding listItemBinding) {
            super(listItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(listItemBinding, "binding");
            this.binding = listItemBinding;
        }

        public final ListItemBinding getBinding() {
            return this.binding;
        }
    }

    public static final class SearchHistoryViewHolder extends RecyclerView.ViewHolder {
        public CardBinding binding;

        public SearchHistoryViewHolder(CardBinding cardBinding) {
            super(cardBinding.getRoot());
            Intrinsics.checkNotNullParameter(cardBinding, "binding");
            this.binding = cardBinding;
        }

        public final CardBinding getBinding() {
            return this.binding;
        }
    }

    public static final class FavoriteCellViewHolder extends RecyclerView.ViewHolder {
        public FavoriteAreaItemBinding binding;

        public FavoriteCellViewHolder(FavoriteAreaItemBinding favoriteCellBinding) {
            super(favoriteCellBinding.getRoot());
            Intrinsics.checkNotNullParameter(favoriteCellBinding, "binding");
            this.binding = favoriteCellBinding;
        }

        public final FavoriteAreaItemBinding getBinding() {
            return this.binding;
        }
    }
}
