/*
 * Binds a card-entry form to an AddCABCardViewModel in both directions. Four LiveData values from
 * the model drive label text, two label visibilities and whether the submit button is enabled.
 * Three text watchers send edits back into the model. Pending work is tracked as bits in
 * mDirtyFlags: a LiveData change, a new view model or invalidateAll each set a bit.
 * executeBindings then reads and clears those bits under the instance lock and re-reads only the
 * LiveData whose mask matches. The watchers hold this binding as their callback together with a
 * source id, and afterTextChanged dispatches on that id to pick the model setter.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import app.binding.callback.ButtonClickListener;
import jp.soldario.userapp.viewmodel.payment.AddCABCardViewModel;
import app.di2.ResourceIds3;

public class AddCabCardBinding2 extends AddCabCardBinding implements ButtonClickListener.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 7 to 11 of the 12-slot bindings array to views found by resource id. The
     * constructor casts each slot to a fixed view type, so a slot number here must match the index
     * it reads there.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark the four registered LiveData, 0x10 marks a new view model
     * and 0x20 a full rebind. The -1 start value is replaced when invalidateAll runs at the end of
     * the constructor.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout root;
    /**
     * These three edit callbacks are built in the constructor with source ids 3, 1 and 2. They are
     * attached to the input fields only when executeBindings sees the full-rebind bit.
     */
    public final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged expiryAo;
    public final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged numberAo;
    public final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged nameAo;

    static {
        viewIdMap.put(ResourceIds3.expiryTitle, 7);
        viewIdMap.put(ResourceIds3.securityCodeTitle, 8);
        viewIdMap.put(ResourceIds3.formLayout, 9);
        viewIdMap.put(ResourceIds3.nameTitle, 10);
        viewIdMap.put(ResourceIds3.cardNumberTitle, 11);
    }

    public AddCabCardBinding2(@NonNull DataBindingComponent component, @NonNull View view) {
        // mapBindings fills a 12-slot array: slot 0 is the root layout and the rest are the
        // inputs, labels and button that the other constructor reads by index.
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, sIncludes, viewIdMap));
    }

    public AddCabCardBinding2(DataBindingComponent component,
            View view,
            Object[] bindings) {
        // The 4 is the count of local observable fields and matches registration ids 0 to 3 in
        // executeBindings. The casts fix which slot feeds which superclass field, so reordering
        // them binds the wrong views without a compile error when the types agree.
        super(component, view, 4
                , (AppCompatEditText) bindings[5]
                , (AppCompatTextView) bindings[11]
                , (AppCompatEditText) bindings[1]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[8]
                , (ConstraintLayout) bindings[9]
                , (AppCompatEditText) bindings[4]
                , (AppCompatTextView) bindings[10]
                , (MaterialButton) bindings[6]
        );
        this.cardNumberInput.setTag(null);
        this.expiryInput.setTag(null);
        this.holderLabel.setTag(null);
        this.securityCodeLabel.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.nameInput.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(view);
        // Source ids 3, 1 and 2 are the values afterTextChanged switches on, so they must stay in
        // step with its cases.
        expiryAo = new ButtonClickListener(this, 3);
        numberAo = new ButtonClickListener(this, 1);
        nameAo = new ButtonClickListener(this, 2);
        // Sets the full-rebind bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one from a LiveData change that has not
            // been executed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any other bits. That loses nothing, because 0x20
            // is contained in every mask tested in executeBindings, so all values are re-read
            // anyway.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 is expiry-date visibility,
        // 1 is isValid, 2 is the expiry-date string and 3 is hint visibility. Each handler sets
        // the matching dirty bit. An unknown id returns false, so no rebind is requested.
        if (localFieldId == 0) {
            return onChangeViewModelError((LiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModelExpiry((LiveData) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeViewModelName((LiveData) object, fieldId);
        }
        if (localFieldId == 3) {
            return onChangeViewModelNumber((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AddCABCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 is contained in 0x31, 0x32, 0x34 and 0x38, so a new model makes executeBindings
            // re-read and re-register all four LiveData. It is not 0x20, so the text watchers are
            // not attached again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    public final boolean onChangeViewModelExpiry(LiveData viewModelExpiry, int fieldId) {
        // Only field id 0 is handled. Bit 0x2 re-runs just the isValid block, so only the submit
        // button's enabled state is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelNumber(LiveData viewModelNumber, int fieldId) {
        // Bit 0x8 selects only the 0x38 block, which refreshes securityCodeLabel's visibility from
        // the hint-visibility LiveData.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelName(LiveData viewModelName, int fieldId) {
        // Bit 0x4 selects only the 0x34 block, which re-reads the expiry-date string and sets it
        // as holderLabel's text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelError(LiveData viewModelError, int fieldId) {
        // Bit 0x1 selects only the 0x31 block, which re-reads the expiry-date visibility and
        // applies it to holderLabel.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void afterTextChanged(int sourceId, Editable editable) {
        // As attached in executeBindings, source 1 comes from expiryInput, 2 from nameInput and 3
        // from cardNumberInput. An edit made while no view model is set is dropped, and an unknown
        // id does nothing.
        switch (sourceId) {
            case 1: {
                AddCABCardViewModel model = viewModel;
                if (model != null) {
                    model.setCardPass(editable);
                }
                break;
            }
            case 2: {
                AddCABCardViewModel model = viewModel;
                if (model != null) {
                    model.setDescription(editable);
                }
                break;
            }
            case 3: {
                AddCABCardViewModel model = viewModel;
                if (model != null) {
                    model.setCabCardNo(editable);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared inside the lock. A change arriving during this pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AddCABCardViewModel model = viewModel;
        boolean submitEnabled;
        String holderLabelText;
        int securityCodeVisibility;
        int holderLabelVisibility;
        // 0x3f covers every bit. When none is set, the defaults below are taken but no view is
        // written, because each write further down checks its own mask.
        if ((dirtyFlags & 0x3fL) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                LiveData data;
                if (model != null) {
                    data = model.getExpiredDateVisibility();
                } else {
                    data = null;
                }
                // Registering under id 0 routes later changes of this LiveData back through
                // onFieldChange with localFieldId 0. Passing null drops the earlier registration,
                // for example once the model is cleared.
                updateLiveDataRegistration(0, data);
                // safeUnbox turns a null value into 0, which is View.VISIBLE. So holderLabel shows
                // while this LiveData is empty or the model is null.
                holderLabelVisibility = ViewDataBinding.safeUnbox(data != null ? (Integer) data.getValue() : null);
            } else {
                holderLabelVisibility = 0;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                LiveData data;
                if (model != null) {
                    data = model.isValid();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(1, data);
                // A null value unboxes to false, so the button stays disabled until isValid holds
                // true.
                submitEnabled = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                submitEnabled = false;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                LiveData data;
                if (model != null) {
                    data = model.getExpiredDateString();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(2, data);
                if (data != null) {
                    // A null string here clears holderLabel's text when it is applied below.
                    holderLabelText = (String) data.getValue();
                } else {
                    holderLabelText = null;
                }
            } else {
                holderLabelText = null;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                LiveData data;
                if (model != null) {
                    data = model.getExpiredDateHintVisibility();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(3, data);
                // As with holderLabel, a missing value gives 0, so securityCodeLabel stays
                // visible.
                securityCodeVisibility = ViewDataBinding.safeUnbox(data != null ? (Integer) data.getValue() : null);
            } else {
                securityCodeVisibility = 0;
            }
        } else {
            holderLabelText = null;
            securityCodeVisibility = 0;
            submitEnabled = false;
            holderLabelVisibility = 0;
        }
        // Text watchers are attached only on a full rebinding
        if ((dirtyFlags & 0x20L) != 0L) {
            // cardNumberInput gets expiryAo (source 3, setCabCardNo) and expiryInput gets numberAo
            // (source 1, setCardPass). The before and on-change watcher slots and the listener
            // slot are passed null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardNumberInput, null, null, this.expiryAo, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.expiryInput, null, null, this.numberAo, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, this.nameAo, null);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.holderLabel, holderLabelText);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            this.holderLabel.setVisibility(holderLabelVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            this.securityCodeLabel.setVisibility(securityCodeVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            this.submitButton.setEnabled(submitEnabled);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted and any other id returns false. A value of
        // the wrong type fails the cast with ClassCastException.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((AddCABCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
