/*
 * RecyclerView adapter that shows AppInfoListUiModel rows in the RideDetailBinding layout and
 * reports taps as view events. ListAdapter holds the list and diffs each new submission with the
 * callback built in the constructor. onCreateViewHolder inflates one binding per holder, and
 * onBindViewHolder fills it and attaches a click listener. Each tap wraps the row's model in
 * AppInfoListFragmentViewModel.ViewEvent.OnClickItem and passes it to the action callback.
 */
package app.appinfo;

import app.databinding.RideDetailBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import io.karte.android.visualtracking.internal.VTHook;

import jp.soldario.userapp.view.appinfo.ui_model.AppInfoListUiModel;
import jp.soldario.userapp.viewmodel.appinfo.AppInfoListFragmentViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class AppInfoListAdapter extends ListAdapter<AppInfoListUiModel, RecyclerView.ViewHolder> {

    /**
     * Must be set before any row is clicked. getAction hands the unset case to Intrinsics.throwUninitializedPropertyAccessException instead of
     * returning null directly.
     */
    public Function1 action;

    /**
     * Keeps the binding so that rebinding a recycled row reuses its views instead of looking them
     * up again.
     */
    public final class AppInfoListViewHolder extends RecyclerView.ViewHolder {

        public final RideDetailBinding binding;

        public AppInfoListViewHolder(RideDetailBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final RideDetailBinding getBinding() {
            return this.binding;
        }
    }

    public AppInfoListAdapter() {
        // Both checks come down to Intrinsics.areEqual on the whole model. A row whose content
        // changed therefore counts as a different item and is animated as a removal plus an
        // insertion rather than an in-place change.
        super(new DiffUtil.ItemCallback<AppInfoListUiModel>() {
            @Override
            public boolean areItemsTheSame(AppInfoListUiModel oldItem, AppInfoListUiModel newItem) {
                return isItemSame(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(AppInfoListUiModel oldItem, AppInfoListUiModel newItem) {
                return isContentSame(oldItem, newItem);
            }

            public boolean isContentSame(AppInfoListUiModel oldItem, AppInfoListUiModel newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return isItemSame(oldItem, newItem);
            }

            public boolean isItemSame(AppInfoListUiModel oldItem, AppInfoListUiModel newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }
        });
    }

    public final Function1 getAction() {
        Function1 function1 = this.action;
        if (function1 != null) {
            return function1;
        }
        Intrinsics.throwUninitializedPropertyAccessException("action");

        return null;
    }

    public final void setAction(Function1 function1) {
        // Null is rejected here, so once set the action stays non-null.
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.action = function1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final AppInfoListUiModel appInfoListUiModel = getItem(position);
        RideDetailBinding binding = ((AppInfoListViewHolder) holder).getBinding();
        // The title goes into the layout's status variable and the image resource into its details
        // variable.
        binding.setStatus(appInfoListUiModel.getTitle());
        binding.setDetails(appInfoListUiModel.getImageRes());
        // Applies the bindings at once so a recycled row does not briefly show the previous item's
        // values.
        binding.executePendingBindings();
        // A new listener is set on every bind and captures this position's model, so a recycled
        // row reports the item it now shows.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VTHook.a("android.view.View$OnClickListener#onClick", new Object[]{view});
                // Fails with an uninitialized-property error if setAction was never called.
                Function1 action = AppInfoListAdapter.this.getAction();
                AppInfoListUiModel uiModel = appInfoListUiModel;
                Intrinsics.checkNotNullExpressionValue(uiModel, "uiModel");
                action.invoke(new AppInfoListFragmentViewModel.ViewEvent.OnClickItem(uiModel));
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the view itself; the parent still
        // supplies the layout parameters.
        RideDetailBinding inflate = RideDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, parent, false)");
        return new AppInfoListViewHolder(inflate);
    }
}
