/*
 * Binds a layout whose root ConstraintLayout holds one RecyclerView to three variables: a footer
 * handler, an item adapter and a list view model. Each setter stores its variable, ORs a dirty bit
 * under the object lock and requests a rebind. executeBindings later takes and clears the whole
 * bit set in one step and pushes only the affected values into the RecyclerView. The view model's
 * UI-state StateFlow is observed as local field 0, so each emitted state sets bit 0x1 through
 * onFieldChange and the list models are submitted again on the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.appinfo.AppInfoListAdapter;
import appinfo.view.AppInfoFooterHandler;
import appinfo.view.RecyclerViewExtensionsKt;
import jp.soldario.userapp.viewmodel.appinfo.AppInfoListFragmentViewModel;

public class AppInfoListBinding2 extends AppInfoListBinding{
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id map, so mapBindings fills both slots from the layout's binding tags: the root
     * at 0 and the RecyclerView at 1.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public final ConstraintLayout rootLayout;
    /**
     * Dirty bits are 0x1 for a state-flow emission, 0x2 for the footer handler, 0x4 for the item
     * handler, 0x8 for the view model and 0x10 for everything. Starting at -1 sets every bit until
     * the constructor's invalidateAll narrows it to 0x10.
     */
    public long mDirtyFlags = -1L;


    public AppInfoListBinding2(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for two slots, and the next constructor reads index 0 as the root
        // layout and index 1 as the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public AppInfoListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the count of observable local fields, matching the single StateFlow
        // registered as field 0.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1]);
        this.recyclerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies all three variables even if
        // no setter was ever called.
        invalidateAll();
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter that runs during the
        // rest of this pass leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final AppInfoFooterHandler footerHandlerJavaLangObjectNull1 = this.footerHandler;
        final AppInfoListAdapter itemHandlerJavaLangObjectNull1 = this.itemHandler;
        final AppInfoListFragmentViewModel androidxRecyclerviewWidgetRecyclerViewEmptyViewViewModel1 = this.viewModel;

        // Each mask includes 0x10, so invalidateAll forces every branch. After only
        // setFooterHandler the flags are 0x2: 0x2 & 0x12 is nonzero while 0x2 & 0x14 and 0x2 &
        // 0x19 are zero, so only the decoration step runs.
        boolean footerHandlerFooterNotQuantity = (dirtyFlags & 0x12L) != 0;
        boolean androidxRecyclerviewWidgetRecyclerViewEmptyViewViewModelJavaLangObjectNull = (dirtyFlags & 0x14L) != 0;
        // 0x19 covers a flow emission, a new view model or full invalidation, since any of them
        // can change which list is current.
        boolean androidxRecyclerviewWidgetRecyclerViewEmptyViewViewModelUiModels = (dirtyFlags & 0x19L) != 0;


        kotlin.jvm.functions.Function1 viewModelItemAction = null;
        kotlinx.coroutines.flow.StateFlow viewModelUiState = null;
        List viewModelUiStateUiModels = null;
        if (androidxRecyclerviewWidgetRecyclerViewEmptyViewViewModelUiModels) {
                // The item action depends only on the view model object, so a bare flow emission
                // (0x1, where 0x1 & 0x18 is 0) skips reading it again.
                if ((dirtyFlags & 0x18L) != 0) {
                    if (androidxRecyclerviewWidgetRecyclerViewEmptyViewViewModel1 != null) {
                        viewModelItemAction = androidxRecyclerviewWidgetRecyclerViewEmptyViewViewModel1.getAction();
                    }
                }
                if (androidxRecyclerviewWidgetRecyclerViewEmptyViewViewModel1 != null) {
                    viewModelUiState = androidxRecyclerviewWidgetRecyclerViewEmptyViewViewModel1.getUiStateFlow();
                }
                // Registering again on every pass keeps field 0 pointed at the current view
                // model's flow, so its later emissions reach onFieldChange.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelUiState);
                AppInfoListFragmentViewModel.UiState viewModelUiStateValue = null;
                if (viewModelUiState != null) {
                    viewModelUiStateValue = (AppInfoListFragmentViewModel.UiState) viewModelUiState.getValue();
                }
                // A missing view model, flow or state yields a null list, and that null is still
                // passed to submitUiModels below.
                viewModelUiStateUiModels = viewModelUiStateValue != null ? viewModelUiStateValue.getListUiModels() : null;
        }

        if (androidxRecyclerviewWidgetRecyclerViewEmptyViewViewModelJavaLangObjectNull) {

                // The adapter is set only when bit 0x4 or 0x10 is present, so a view model change
                // keeps the current adapter.
                this.recyclerView.setAdapter(itemHandlerJavaLangObjectNull1);
        }
        if (footerHandlerFooterNotQuantity) {

                // Passes the footer handler, which may be null, to the decoration helper whenever
                // bit 0x2 or 0x10 is set.
                RecyclerViewExtensionsKt.addItemDecoration(this.recyclerView, footerHandlerJavaLangObjectNull1);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // When the view model is null, viewModelItemAction is still null here, so the
                // helper receives null.
                RecyclerViewExtensionsKt.setItemAction(this.recyclerView, viewModelItemAction);
        }
        if (androidxRecyclerviewWidgetRecyclerViewEmptyViewViewModelUiModels) {

                RecyclerViewExtensionsKt.submitUiModels(this.recyclerView, viewModelUiStateUiModels);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, because 0x10 alone already selects
                // every branch in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFooterHandler(AppInfoFooterHandler FooterHandler) {
        this.footerHandler = FooterHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this variable's property id before scheduling the rebind.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setItemHandler(AppInfoListAdapter ItemHandler) {
        this.itemHandler = ItemHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(AppInfoListFragmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the only registered field, so the cast matches the StateFlow that
                // updateStateFlowRegistration stored there.
                return onChangeLiveData((kotlinx.coroutines.flow.StateFlow) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveData(kotlinx.coroutines.flow.StateFlow LiveData, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Returning true asks the base class to rebind, and returning
        // false ignores the notification.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.itemHandler == variableId) {
            setItemHandler((AppInfoListAdapter) variable);
        } else if (jp.soldario.userapp.BR.footerHandler == variableId) {
            setFooterHandler((AppInfoFooterHandler) variable);
        } else if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((AppInfoListFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
