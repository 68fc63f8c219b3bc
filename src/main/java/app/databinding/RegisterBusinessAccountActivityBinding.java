/*
 * Binds the business account registration screen to its view model. The view model's UiState
 * StateFlow supplies the token text in the name input and whether the submit button is enabled.
 * Typed text goes back to the view model through afterTextChanged. Debounced clicks on the hint
 * view and submit button call onClickFaq and onClickRegister. dirtyFlags uses 0x1 for a StateFlow
 * emission, 0x2 for setViewModel and 0x4 for a full invalidation; the text watcher is installed
 * only under 0x4, while the click listeners follow 0x6.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.callback.ButtonClickListener;
import app.binding.util.ClickAction;
import app.binding.util.ViewClickKt;
import jp.soldario.userapp.viewmodel.profile.RegisterBusinessAccountActivityViewModel;
import app.di2.ResourceIds3;

public class RegisterBusinessAccountActivityBinding extends RegisterBusinessAccountBinding implements ButtonClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Views with ids but no bound values still get indexes 4 to 9 so the base class receives
        // them. The root is index 0, and the three bound views fill indexes 1 to 3.
        viewsWithIds.put(ResourceIds3.backgroundView, 4);
        viewsWithIds.put(ResourceIds3.appBar, 5);
        viewsWithIds.put(ResourceIds3.toolbar, 6);
        viewsWithIds.put(ResourceIds3.contentLayout, 7);
        viewsWithIds.put(ResourceIds3.descriptionText, 8);
        viewsWithIds.put(ResourceIds3.dividerView, 9);
    }
    // views
    public final CoordinatorLayout root;
    // variables
    public RegisterBusinessAccountActivityBinding.RegisterSaveListener saveListener;
    /**
     * Both listener objects start null, are created on the first pass that has a view model, and
     * are then rebound through setValue on later passes.
     */
    public RegisterBusinessAccountActivityBinding.RegisterBackListener backListener;
    // listeners
    public final TextViewBindingAdapter.AfterTextChanged textChangeListener;


    public long dirtyFlags = -1L;

    public RegisterBusinessAccountActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    public RegisterBusinessAccountActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[5]
                , (android.view.View) bindings[9]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.view.View) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[6]
                );
        this.nameInput.setTag(null);
        this.hintView.setTag(null);
        this.root = (CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        textChangeListener = new ButtonClickListener(this, 1);
        // Sets only 0x4, so the first pass runs every block, including the one-time text watcher
        // setup that uses the callback created just above.
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Slot 0 is the UiState StateFlow; an emission sets 0x1 and asks for a rebind.
            return onChangeViewModelState((kotlinx.coroutines.flow.StateFlow) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(kotlinx.coroutines.flow.StateFlow UiState, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(RegisterBusinessAccountActivityViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CharSequence viewModelStateValueMBusinessAccountTokenDefaultValue = null;
        RegisterSaveListener viewModelOnClickRegisterClickViewClickClickListener = null;
        RegisterBusinessAccountActivityViewModel viewModel = this.viewModel;
        RegisterBusinessAccountActivityViewModel.UiModel viewModelStateValue = null;
        boolean viewModelStateValueMRegisterButtonEnabled = false;
        RegisterBusinessAccountActivityBinding.RegisterSaveListener viewModelOnClickRegisterClickViewClickClickListenerAndroidViewViewOnClickSaveListener = null;
        kotlinx.coroutines.flow.StateFlow viewModelState = null;
        RegisterBackListener viewModelOnClickFaqClickViewClickClickListener = null;
        RegisterBusinessAccountActivityBinding.RegisterBackListener viewModelOnClickFaqClickViewClickClickListenerAndroidViewViewOnClickBackListener = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.getState()
                viewModelState = viewModel.getUiState();
            }
            // Re-registered on each pass so a new view model's flow replaces the old observer;
            // null leaves slot 0 unobserved.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);


            if (viewModelState != null) {
                // read viewModel.getState().getValue()
                viewModelStateValue = (RegisterBusinessAccountActivityViewModel.UiModel) viewModelState.getValue();
            }

            if (viewModelStateValue != null) {
                // read viewModel.getState().getValue().getBusinessAccountToken()
                viewModelStateValueMBusinessAccountTokenDefaultValue = viewModelStateValue.getBusinessAccountToken();
                // read viewModel.getState().getValue().getRegisterButtonEnabled()
                viewModelStateValueMRegisterButtonEnabled = viewModelStateValue.getRegisterButtonEnabled();
            }
            // Listeners are refreshed only on 0x2 or 0x4; a state emission alone keeps the current
            // ones.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        viewModelOnClickRegisterClickViewClickClickListenerAndroidViewViewOnClickSaveListener = saveListener;
                        if (viewModelOnClickRegisterClickViewClickClickListenerAndroidViewViewOnClickSaveListener == null) {
                            viewModelOnClickRegisterClickViewClickClickListenerAndroidViewViewOnClickSaveListener = new RegisterSaveListener();
                            saveListener = viewModelOnClickRegisterClickViewClickClickListenerAndroidViewViewOnClickSaveListener;
                        }
                        // read saveListener.setValue(viewModel)
                        viewModelOnClickRegisterClickViewClickClickListener = viewModelOnClickRegisterClickViewClickClickListenerAndroidViewViewOnClickSaveListener.setValue(viewModel);
                        viewModelOnClickFaqClickViewClickClickListenerAndroidViewViewOnClickBackListener = backListener;
                        if (viewModelOnClickFaqClickViewClickClickListenerAndroidViewViewOnClickBackListener == null) {
                            viewModelOnClickFaqClickViewClickClickListenerAndroidViewViewOnClickBackListener = new RegisterBackListener();
                            backListener = viewModelOnClickFaqClickViewClickClickListenerAndroidViewViewOnClickBackListener;
                        }
                        // read backListener.setValue(viewModel)
                        viewModelOnClickFaqClickViewClickClickListener = viewModelOnClickFaqClickViewClickClickListenerAndroidViewViewOnClickBackListener.setValue(viewModel);
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model or state, the token is null and the enabled flag is false, so the
            // submit button is disabled. The standard adapter leaves the input alone when its text
            // already matches, so re-applying the token the user just typed does not reset it.
            TextViewBindingAdapter.setText(this.nameInput, viewModelStateValueMBusinessAccountTokenDefaultValue);
            this.submitButton.setEnabled(viewModelStateValueMRegisterButtonEnabled);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the after-change hook is given; the before, on-change and inverse-binding
            // arguments are null.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, this.textChangeListener, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewClickKt.setDebouncedClickListener(this.hintView, viewModelOnClickFaqClickViewClickClickListener);
            ViewClickKt.setDebouncedClickListener(this.submitButton, viewModelOnClickRegisterClickViewClickClickListener);
        }
    }
    // callbacks
    @Override
    public final void afterTextChanged(int sourceId, Editable callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        RegisterBusinessAccountActivityViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The null check and the call use the same local instance; with no view model the edit is
        // dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.businessAccountTokenAfterTextChanged(callbackArg_0);
        }
    }
    public static class RegisterSaveListener implements ClickAction {
        public RegisterBusinessAccountActivityViewModel value;
        /**
         * Returns null for a null view model so no click listener is set; otherwise returns this
         * reused object.
         */
        public RegisterSaveListener setValue(RegisterBusinessAccountActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void perform() {
            this.value.onClickRegister();
        }
    }
    public static class RegisterBackListener implements ClickAction {
        public RegisterBusinessAccountActivityViewModel value;
        /**
         * Same pattern as the save listener, but the click goes to onClickFaq.
         */
        public RegisterBackListener setValue(RegisterBusinessAccountActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void perform() {
            this.value.onClickFaq();
        }
    }
    /*flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; others return false.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((RegisterBusinessAccountActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
