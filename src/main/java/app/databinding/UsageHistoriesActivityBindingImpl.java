/*
 * Concrete binding for a screen with an app bar, a toolbar, a fragment container and one action
 * button, driven by a view model that exposes a StateFlow of UI state. setViewModel marks a bit
 * and requests a rebind. executeBindings then re-subscribes to the model's flow, reads the current
 * header state into the button's colour and visibility, and wires a reused click handler to the
 * model. Each later emission of the flow arrives through onFieldChange, which marks the state bit
 * and triggers another pass that rereads the value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import app.binding.util.ClickAction;
import app.binding.util.ViewClickKt;
import app.di2.ResourceIds3;
import jp.soldario.userapp.view.history.view_model.UsageHistoriesActivityViewModel;

public class UsageHistoriesActivityBindingImpl extends UsageHistoriesActivityBinding  {

    /**
     * Indices 2 to 5 of a six-slot array are views found by id, and slots 0 and 1 come from
     * binding tags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds3.appBar, 2);
        sViewsWithIds.put(ResourceIds3.toolbar, 3);
        sViewsWithIds.put(ResourceIds3.actionButton, 4);
        sViewsWithIds.put(ResourceIds3.fragmentContainer, 5);
    }
    /**
     * A single click handler is reused across rebinds, and it is created lazily the first time a
     * non-null view model is bound.
     */
    @Nullable
    public UsageHistoriesClickListener mUsageHistoriesListener;
    /**
     * Dirty bits are 0x1 state-flow emission, 0x2 view model and 0x4 full refresh. Starting at -1
     * marks everything pending at first.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final CoordinatorLayout mRootLayout;

    public UsageHistoriesActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public UsageHistoriesActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the view model's state flow.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[2]
            , (FragmentContainerView) bindings[5]
            , (Button) bindings[4]
            , (MaterialButton) bindings[1]
            , (Toolbar) bindings[3]
            );
        this.mRootLayout = (CoordinatorLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone is enough because both masks in executeBindings, 0x6 and 0x7,
                // include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the state flow registered in executeBindings, and with a count of 1 no
                // other slot exists.
                return onChangeViewModelState((kotlinx.coroutines.flow.StateFlow) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(kotlinx.coroutines.flow.StateFlow ViewModelState, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells ViewDataBinding that the change needs a rebind, while other
            // field ids return false and cause none.
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable UsageHistoriesActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UsageHistoriesActivityViewModel.UiState.HeaderState viewModelStateGetValueStateGetHeaderState = null;
        int viewModelStateGetValueStateGetHeaderStateGetVisibility = 0;
        jp.soldario.userapp.domain.model.ui.TextColor viewModelStateGetValueStateGetHeaderStateGetTrailingIcon = null;
        UsageHistoriesActivityViewModel viewModel = mViewModel;
        UsageHistoriesActivityViewModel.UiState viewModelStateGetValue1 = null;
        kotlinx.coroutines.flow.StateFlow viewModelStateGetValue2 = null;
        UsageHistoriesClickListener viewModelOnClickMultipleReceiptAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {



            // The handler is rebuilt only when the view model changes or on a full refresh. A pure
            // state emission (0x1) skips both this step and the apply block below, so the button
            // keeps its current handler.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel::onClickMultipleReceipt
                        viewModelOnClickMultipleReceiptAndroidViewViewOnClickListener = (((mUsageHistoriesListener == null) ? (mUsageHistoriesListener = new UsageHistoriesClickListener()) : mUsageHistoriesListener).setValue(viewModel));
                    }
            }
            if (viewModel != null) {
                // read viewModel.getUiStateFlow()
                viewModelStateGetValue2 = viewModel.getUiStateFlow();
            }
            // Moves the observation in slot 0 onto the current flow, or drops it when the flow is
            // null, so emissions from a replaced view model no longer reach onFieldChange.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelStateGetValue2);
                if (viewModelStateGetValue2 != null) {
                    // read viewModel.getUiStateFlow().getValue()
                    viewModelStateGetValue1 = (UsageHistoriesActivityViewModel.UiState) viewModelStateGetValue2.getValue();
                }



                if (viewModelStateGetValue1 != null) {
                    // read viewModel.getUiStateFlow().getValue().getHeaderState()
                    viewModelStateGetValueStateGetHeaderState = viewModelStateGetValue1.getHeaderState();
                }


                // If the model, the flow value or the header state is null, visibility stays 0,
                // which is the value of View.VISIBLE, and the colour argument stays null.
                if (viewModelStateGetValueStateGetHeaderState != null) {
                    // read viewModel.getUiStateFlow().getValue().getHeaderState().getVisibility()
                    viewModelStateGetValueStateGetHeaderStateGetVisibility = viewModelStateGetValueStateGetHeaderState.getVisibility();
                    // read viewModel.getUiStateFlow().getValue().getHeaderState().getTrailingIcon()
                    viewModelStateGetValueStateGetHeaderStateGetTrailingIcon = viewModelStateGetValueStateGetHeaderState.getTrailingIcon();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewClickKt.setDebouncedClickListener(this.actionButton, viewModelOnClickMultipleReceiptAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // These run on every pass, including pure state emissions, so the button follows each
            // new header state.
            jp.soldario.userapp.domain.model.ui.TextColorBinding.applyTextColor(this.actionButton, viewModelStateGetValueStateGetHeaderStateGetTrailingIcon);
            this.actionButton.setVisibility(viewModelStateGetValueStateGetHeaderStateGetVisibility);
        }
    }
    /**
     * The click adapter is tied to one view model at a time. perform calls the model's receipt
     * handler and needs value to be non-null.
     */
    public static class UsageHistoriesClickListener implements ClickAction{
        public UsageHistoriesActivityViewModel value;
        @Override
        public void perform() {
            value.onClickMultipleReceipt();
        }
        public UsageHistoriesClickListener setValue(UsageHistoriesActivityViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass no handler at all, rather than
            // one that holds nothing.
            return value == null ? null : this;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only viewModel is accepted, and any other id returns false.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((UsageHistoriesActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
