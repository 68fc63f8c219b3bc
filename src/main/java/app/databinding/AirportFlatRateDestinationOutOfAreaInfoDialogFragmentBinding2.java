/*
 * Binds the out-of-area info dialog's layout to its view model. The view model's uiState StateFlow
 * is observed in local field slot 0, and a new value calls onFieldChange, which sets a dirty bit
 * and so schedules executeBindings. executeBindings reads the state's loading flag and hides
 * contentFrame while it is true. Three ClickCallback objects, told apart by ids 1 to 3, send taps
 * back into onClick, which forwards them to the view model current at tap time. Every method that
 * touches mDirtyFlags locks on this, so setters, flow changes and binding passes can run on
 * different threads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.binding.util.ClickAction;
import app.binding.callback.ClickCallback;
import app.binding.util.ViewClickKt;
import app.di2.ResourceIds3;
import jp.soldario.userapp.view.edit_area.dialog.AirportFlatRateDestinationOutOfAreaInfoDialogFragmentViewModel;

/**
 * Implements ClickCallback.ClickListener so that each ClickCallback built in the constructor
 * reports back here with its own id.
 */
public class AirportFlatRateDestinationOutOfAreaInfoDialogFragmentBinding2 extends AirportFlatRateDestinationOutOfAreaInfoDialogFragmentBinding implements ClickCallback.ClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the resource ids of views that have no binding expressions to fixed slots 5 to 8 of
        // the bindings array that mapBindings fills; the constructor casts those slots to the
        // types the superclass expects.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds3.titleText, 5);
        sViewsWithIds.put(ResourceIds3.descriptionText, 6);
        sViewsWithIds.put(ResourceIds3.dividerView, 7);
        sViewsWithIds.put(ResourceIds3.barrier, 8);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout contentFrame;
    @NonNull
    public final android.widget.FrameLayout rootFrame;
    // click callbacks
    @Nullable
    public final ClickAction clickCallbackThree;
    @Nullable
    public final ClickAction clickCallbackOne;
    @Nullable
    public final ClickAction clickCallbackTwo;

    // dirty flags: 0x1 ui state value, 0x2 view model, 0x4 full rebind
    public long mDirtyFlags = -1L;

    public AirportFlatRateDestinationOutOfAreaInfoDialogFragmentBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the root at 0, the expression views at 1 to 4 and the four id-mapped
        // views at 5 to 8; the indexes used in the next constructor must stay within this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public AirportFlatRateDestinationOutOfAreaInfoDialogFragmentBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // The local field count of 1 reserves slot 0 for the uiState flow that executeBindings
        // registers.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find these views, so the views no longer carry
        // them.
        this.titleTextView.setTag(null);
        this.confirmTextView.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[4];
        this.contentFrame.setTag(null);
        this.cancelTextView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallbackThree = new app.binding.callback.ClickCallback(this, 3);
        this.clickCallbackOne = new app.binding.callback.ClickCallback(this, 1);
        this.clickCallbackTwo = new app.binding.callback.ClickCallback(this, 2);
        // Marks everything dirty so the first binding pass wires the click listeners and sets
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending partial bits, because 0x4
                // already makes every block in executeBindings run.
                mDirtyFlags = 4;
        }
        requestRebind();
    }
    /**
     * Checks whether there are any pending bindings.
     *
     * @return {@code true} if there are pending bindings, otherwise {@code false}.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; a change in any other slot returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onValueChanged((kotlinx.coroutines.flow.StateFlow) object, fieldId);
        }
        return false;
    }
    private boolean onValueChanged(kotlinx.coroutines.flow.StateFlow ViewModelUiState, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the change of the flow's value itself; it sets bit 0x1, which falls
            // inside the 0x7 mask that re-reads loading.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AirportFlatRateDestinationOutOfAreaInfoDialogFragmentViewModel ViewModel) {
        // The new view model is only stored and flagged with 0x2 here; its uiState is read and
        // re-registered on the next executeBindings pass.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId ) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                AirportFlatRateDestinationOutOfAreaInfoDialogFragmentViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A null view model makes the tap do nothing; the field is read once into a local,
                // so a concurrent setViewModel cannot change it between the check and the call.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onFaqAction();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                AirportFlatRateDestinationOutOfAreaInfoDialogFragmentViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCancelAction();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                AirportFlatRateDestinationOutOfAreaInfoDialogFragmentViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSendAction();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means a change that arrives during
            // this pass sets fresh bits and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.uiState.value
        AirportFlatRateDestinationOutOfAreaInfoDialogFragmentViewModel.ViewState viewModelUiStateValue = null;
        // viewModel.uiState
        kotlinx.coroutines.flow.StateFlow viewModelUiState = null;
        // viewModel
        AirportFlatRateDestinationOutOfAreaInfoDialogFragmentViewModel viewModel = this.viewModel;
        // viewModel.uiState.value.loading
        boolean viewModelUiStateValueLoading = false;
        int viewModelUiStateValueLoadingViewGONEViewVISIBLE = 0;

        // Any of the three bits (state value, view model, full rebind) means loading must be
        // re-read.
        if ((dirtyFlags & 0x7L) != 0) {



                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.uiState
                viewModelUiState = viewModel.getUiState();
            }

            // Registering the current flow, or null when there is no view model, drops any
            // observation of a flow from an earlier view model.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelUiState);


            // With no view model, no flow or a null value, loading stays false; for example, a
            // null view model leaves contentFrame VISIBLE.
            if (viewModelUiState != null) {
                // read viewModel.uiState.value
                viewModelUiStateValue = (AirportFlatRateDestinationOutOfAreaInfoDialogFragmentViewModel.ViewState) viewModelUiState.getValue();
            }


            if (viewModelUiStateValue != null) {
                // read viewModel.uiState.value.loading
                viewModelUiStateValueLoading = viewModelUiStateValue.isLoading();
            }
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelUiStateValueLoading) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

            // Example: when loading is true, contentFrame gets View.GONE, and when it is false,
            // it gets View.VISIBLE.
            viewModelUiStateValueLoadingViewGONEViewVISIBLE = ((viewModelUiStateValueLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Listeners are attached only on a full rebind, since each callback reads this.viewModel
        // when tapped and needs no re-wiring when the view model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            ViewClickKt.setDebouncedClickListener(this.titleTextView, clickCallbackTwo);
            ViewClickKt.setDebouncedClickListener(this.confirmTextView, clickCallbackOne);
            ViewClickKt.setDebouncedClickListener(this.cancelTextView, clickCallbackThree);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The visibility is applied under the same 0x7 mask, so it always matches the loading
            // value read in this pass.
            this.contentFrame.setVisibility(viewModelUiStateValueLoadingViewGONEViewVISIBLE);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted; any other id returns false and leaves the
        // binding unchanged.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((AirportFlatRateDestinationOutOfAreaInfoDialogFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
