/*
 * Binds a phone-call message screen to a view model whose StateFlow holds a UI model with a car
 * number. The car number is shown in a title text, and a button click is forwarded to the view
 * model's call action. Setting the view model sets bit 0x2; each StateFlow emission comes back
 * through onFieldChange and sets bit 0x1. executeBindings rebuilds the button listener only for
 * 0x2 or a full rebind, but refreshes the text for any bit.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

public class TelephoneCallBinding extends MessageTelephoneCallFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 and 4 take the container and note, which have ids but no expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.di2.ResourceIds3.callContainer, 3);
        sViewsWithIds.put(app.di2.ResourceIds3.callNote, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public TelephoneCallListener mListener;

    public TelephoneCallBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, title at 1, action button at 2, and the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public TelephoneCallBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved for the view model's StateFlow.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // The button and title carry binding tags because each has an expression, so both tags are
        // cleared after lookup.
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Handles emissions from the registered StateFlow; only fieldId 0 marks the binding dirty.
     */
    private boolean onStateChanged(kotlinx.coroutines.flow.StateFlow State, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x1 matches the 0x7 mask but not 0x6, so an emission refreshes the text
                    // only.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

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
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 matches both masks, so the first pass sets the text and the click
                // listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the StateFlow registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onStateChanged((kotlinx.coroutines.flow.StateFlow) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable jp.soldario.userapp.viewmodel.message.MessageTelephoneCallFragmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // OR preserves a pending emission bit alongside the new model bit.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the property id, then schedules executeBindings.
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
        jp.soldario.userapp.viewmodel.message.MessageTelephoneCallFragmentViewModel viewModel = this.viewModel;
        jp.soldario.userapp.viewmodel.message.MessageTelephoneCallFragmentViewModel.UiModel viewModelStateData = null;
        kotlinx.coroutines.flow.StateFlow viewModelState = null;
        TelephoneCallListener viewModelJava = null;
        java.lang.String viewModelStateDataCarNumber = null;

        // The StateFlow is reread on every pass that touches 0x7, since a new view model may
        // expose a different flow.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read viewModel.state
                    viewModelState = ((viewModel) != null) ? viewModel.getState() : (kotlinx.coroutines.flow.StateFlow) null;
            // Points observable slot 0 at the current StateFlow, replacing any previous one; null
            // drops the observation.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);

            // read viewModel.state.value
            viewModelStateData = (viewModelState != null) ? (jp.soldario.userapp.viewmodel.message.MessageTelephoneCallFragmentViewModel.UiModel) viewModelState.getValue() : (jp.soldario.userapp.viewmodel.message.MessageTelephoneCallFragmentViewModel.UiModel) null;

                    // A null state value leaves the car number null, which clears the title.
                    if (viewModelStateData != null) {
                        // read viewModel.state.value.carNumber
                        viewModelStateDataCarNumber = viewModelStateData.getCarNumber();
                    }

                    // Nested inside the 0x7 block: with dirty 0x1 only, this is skipped and
                    // viewModelJava stays null, but the setter below is skipped too, so the button
                    // keeps its listener.
                    if ((dirtyFlags & 0x6L) != 0) {

                            // listener bound to viewModel
                            viewModelJava = (((viewModel) != null) ? ((mListener == null) ? (mListener = new TelephoneCallBinding.TelephoneCallListener()) : mListener).bind((viewModel)) : (TelephoneCallBinding.TelephoneCallListener) null);
                    }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            app.binding.util.ViewClickKt.setDebouncedClickListener(this.actionButton, viewModelJava);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The car number is shown in the title view.
            TextViewBindingAdapter.setText(this.titleText, viewModelStateDataCarNumber);
        }
    }
    // Listener Stub Implementations
    public static class TelephoneCallListener implements app.binding.util.ClickAction{
        /**
         * The view model that receives the next click.
         */
        public jp.soldario.userapp.viewmodel.message.MessageTelephoneCallFragmentViewModel value;
        @Override
        public void perform() {
            // Dereferences value directly; bind returns null when value is null, so an installed
            // listener always has one.
            value.onClickCall();
        }
        /**
         * Returns this for use inline in the listener assignment.
         */
        public TelephoneCallListener bind(jp.soldario.userapp.viewmodel.message.MessageTelephoneCallFragmentViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((jp.soldario.userapp.viewmodel.message.MessageTelephoneCallFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
