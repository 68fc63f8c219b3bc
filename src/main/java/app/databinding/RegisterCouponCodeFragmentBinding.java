/*
 * Binds the coupon code entry screen to RegisterCouponCodeFragmentViewModel. Text typed into
 * codeInput passes through a text watcher into afterTextChanged, which hands the string to the
 * view model. The submit button's enabled state comes back through the getSubmitEnabled LiveData,
 * which this binding observes as local field 0. The dirty-flag word records a LiveData change
 * (0x1), a new view model (0x2) and a full rebind (0x4). executeBindings uses these bits to
 * re-register the observation, refresh the button and, on a full rebind only, attach the watcher.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.di2.ResourceIds3;
import app.binding.callback.ButtonClickListener;
import jp.soldario.userapp.viewmodel.coupon.RegisterCouponCodeFragmentViewModel;

public class RegisterCouponCodeFragmentBinding extends RegisterCouponCodeBinding implements ButtonClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // couponCodeLabel has no binding tag, so it is found by id and placed in slot 3, the last
        // of the four slots that mapBindings fills.
        sViewsWithIds.put(ResourceIds3.couponCodeLabel, 3);
    }
    // views
    public final ConstraintLayout rootLayout;

    // 0x1: submitEnabled changed, 0x2: viewModel changed, 0x4: full rebind requested
    public long mDirtyFlags = -1L;

    public final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged listener1;

    public RegisterCouponCodeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public RegisterCouponCodeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding tracks; the submit-enabled
        // LiveData occupies local field id 0.
        super(bindingComponent, root, 1
                , (TextView) bindings[3]
                , (EditText) bindings[1]
                , (Button) bindings[2]
        );
        this.codeInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);

        setRootTag(root);
        // listeners
        listener1 = new ButtonClickListener(this, 1);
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
        synchronized (this) {
            // 0x4 passes both 0x7 tests and the 0x4 watcher test, so a full rebind redoes
            // everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered. Any other id returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onDataChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onDataChanged(LiveData<java.lang.Boolean> ViewModelGetSubmitEnabled, int fieldId) {
        // Only field id 0 counts as a change. Returning true makes the base class schedule a
        // rebind, and that rebind reads the new value.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    public void setViewModel(RegisterCouponCodeFragmentViewModel ViewModel) {
        this.viewModel = ViewModel;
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
        RegisterCouponCodeFragmentViewModel registerViewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelGetSubmitEnabled = null;
        boolean viewModelGetSubmitEnabled1 = false;
        java.lang.Boolean viewModelGetSubmitEnabledValue = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (registerViewModel != null) {
                // read viewModel.getSubmitEnabled()
                viewModelGetSubmitEnabled = registerViewModel.getSubmitEnabled();
            }

            // This is called even when the LiveData is null. Switching to a view model without a
            // LiveData, or to no view model, therefore drops the observation of the old LiveData
            // instead of keeping it.
            this.updateLiveDataRegistration(0, viewModelGetSubmitEnabled);


            if (viewModelGetSubmitEnabled != null) {
                // read viewModel.getSubmitEnabled().getValue()
                viewModelGetSubmitEnabledValue = viewModelGetSubmitEnabled.getValue();
            }


            // safeUnbox turns a null Boolean into false. The button is disabled while there is no
            // view model, no LiveData or no value yet; a value of true enables it.
            viewModelGetSubmitEnabled1 = ViewDataBinding.safeUnbox(viewModelGetSubmitEnabledValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the afterTextChanged slot is wired. The watcher stays attached across later
            // passes, so it is installed only on a full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, this.listener1, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.submitButton.setEnabled(viewModelGetSubmitEnabled1);
        }
    }
    @Override
    public final void afterTextChanged(int callbackArg_0, Editable callbackArg_1) {
        RegisterCouponCodeFragmentViewModel registerViewModel = this.viewModel;
        boolean registerViewModelNotNull = false;
        java.lang.String callbackArg1ToString = null;
        boolean callbackArg1NotNull = false;



        registerViewModelNotNull = (registerViewModel) != (null);
        if (registerViewModelNotNull) {


            callbackArg1NotNull = (callbackArg_1) != (null);
            if (callbackArg1NotNull) {


                callbackArg1ToString = callbackArg_1.toString();


                registerViewModel.updateSubmitEnabled(callbackArg1ToString);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((RegisterCouponCodeFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
