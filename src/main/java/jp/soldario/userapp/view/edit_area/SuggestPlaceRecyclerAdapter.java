/*
 * Shows place suggestions in a RecyclerView, with a placeholder row at the end. The constructor
 * builds two placeholder rows, a Google one and another, and starts the list with only the Google
 * one. setItems replaces the rows and appends the placeholder that matches the first result's
 * search type, or falls back to the Google row alone when the results are empty. onBindViewHolder
 * binds each row and sends taps on ordinary rows to the optional listener.
 */
package jp.soldario.userapp.view.edit_area;

import app.databinding.SuggestPlaceBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import io.karte.android.visualtracking.internal.VTHook;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestPlaceRecyclerAdapter extends RecyclerView.Adapter<SuggestPlaceRecyclerAdapter.SuggestPlaceViewHolder> {
    public ArrayList<SuggestPlaceData> dataList;
    /**
     * Both placeholders use the GOOGLE search type and empty strings, and differ only in their two
     * boolean flags.
     */
    public final SuggestPlaceData googlePlaceholder;
    public OnSuggestPlaceSelectedListener listener;
    public final SuggestPlaceData otherPlaceholder;

    public interface OnSuggestPlaceSelectedListener {
        void onPlaceSelected(SuggestPlaceData suggestPlaceData);
    }

    public SuggestPlaceRecyclerAdapter() {
        SuggestPlaceData suggestPlaceData = new SuggestPlaceData(SuggestPlaceData.SearchType.GOOGLE, "", "", "", true, false);
        this.googlePlaceholder = suggestPlaceData;
        this.otherPlaceholder = new SuggestPlaceData(SuggestPlaceData.SearchType.GOOGLE, "", "", "", false, true);
        // The list holds this same instance, which setItems adds back each time rather than
        // building a new one.
        this.dataList = CollectionsKt.arrayListOf(suggestPlaceData);
    }

    public final void setListener(OnSuggestPlaceSelectedListener onSuggestPlaceSelectedListener) {
        // A null listener is rejected, so once set it can be replaced but not cleared.
        Intrinsics.checkNotNullParameter(onSuggestPlaceSelectedListener, "listener");
        this.listener = onSuggestPlaceSelectedListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public SuggestPlaceViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        SuggestPlaceBinding inflate = SuggestPlaceBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflate(layoutInflater, parent, false)");
        return new SuggestPlaceViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(SuggestPlaceViewHolder suggestPlaceViewHolder, int position) {
        Intrinsics.checkNotNullParameter(suggestPlaceViewHolder, "holder");
        SuggestPlaceData suggestPlaceData = this.dataList.get(position);
        Intrinsics.checkExpressionValueIsNotNull(suggestPlaceData, "dataList[position]");
        SuggestPlaceBinding binding = suggestPlaceViewHolder.getBinding();
        binding.setSuggestPlace(suggestPlaceData);
        // Logo rows get no click listener; one that a recycled holder kept from an earlier row is
        // cleared.
        if (!suggestPlaceData.isGoogleLogoData() && !suggestPlaceData.isElneviaLogoData()) {
            suggestPlaceViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    VTHook.a("android.view.View$OnClickListener#onClick", new Object[]{view});
                    // The field is read at tap time, so a listener set after binding still gets
                    // the tap.
                    OnSuggestPlaceSelectedListener onSuggestPlaceSelectedListener = SuggestPlaceRecyclerAdapter.this.listener;
                    if (onSuggestPlaceSelectedListener != null) {
                        onSuggestPlaceSelectedListener.onPlaceSelected(suggestPlaceData);
                    }
                }
            });
        } else {
            suggestPlaceViewHolder.itemView.setOnClickListener(null);
        }
    }

    /**
     * A null list is ignored and leaves the rows as they are. The old size is read before clearing
     * so the empty case can report exactly those rows as removed.
     */
    public final void setItems(List<SuggestPlaceData> list) {
        if (list != null) {
            int size = this.dataList.size();
            this.dataList.clear();
            if (!list.isEmpty()) {
                this.dataList.addAll(list);
                // The trailing logo row depends on the search source of the results
                this.dataList.add(this.dataList.get(0).getSearchType() == SuggestPlaceData.SearchType.GOOGLE ? this.googlePlaceholder : this.otherPlaceholder);
                // Non-empty results use a full refresh, since old and new rows are not compared.
                notifyDataSetChanged();
                return;
            }
            // With no results, the list goes back to the single Google row. For example, 5 old
            // rows are reported as a removal at 0 of 5 and the Google row as an insertion at 0, so
            // the count becomes 1.
            this.dataList.add(this.googlePlaceholder);
            notifyItemRangeRemoved(0, size);
            notifyItemInserted(0);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.dataList.size();
    }

    public static final class SuggestPlaceViewHolder extends RecyclerView.ViewHolder {
        public SuggestPlaceBinding binding;

        public SuggestPlaceViewHolder(SuggestPlaceBinding suggestPlaceBinding) {
            super(suggestPlaceBinding.getRoot());
            Intrinsics.checkNotNullParameter(suggestPlaceBinding, "binding");
            this.binding = suggestPlaceBinding;
        }

        public final SuggestPlaceBinding getBinding() {
            return this.binding;
        }
    }
}
