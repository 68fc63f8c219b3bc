/*
 * Binds a name field two ways, and a save button's enabled state one way, to an
 * EditFavoriteActivityViewModel. The view model's nameValid and nameText LiveData objects are
 * registered in observation slots 0 and 1. When either emits, onFieldChange sets a dirty bit and a
 * rebind runs, and executeBindings reads the bitmask to decide which views to update. textWatcher
 * carries edits typed into nameInput back into nameText. The watcher is attached only on a full
 * invalidation and reads mViewModel each time it fires, so it follows later view model changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources.ViewIds;

import jp.soldario.userapp.viewmodel.favorite.EditFavoriteActivityViewModel;

public class EditFavoriteBindingImpl extends EditFavoriteBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        SparseIntArray iViewsWithIds = viewIds;
        // The container frame is found by id and takes slot 3, after the root, the name input and
        // the save button in slots 0 to 2.
        iViewsWithIds.put(ViewIds.container, 3);
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.nameText
            //         is viewModel.nameText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            EditFavoriteActivityViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData viewModelNameText = viewModel.getNameText();
                if (viewModelNameText != null) {
                    // setValue makes nameText emit, which sets bit 0x2 and rebinds the text.
                    // TextViewBindingAdapter.setText leaves the view untouched when the text is
                    // already equal, so the edit does not bounce back into the field.
                    viewModelNameText.setValue(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public EditFavoriteBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    public EditFavoriteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the two LiveData observation slots used by
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[3]
            , (Button) bindings[2]
            , (EditText) bindings[1]
            );
        this.saveButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameInput.setTag(null);
        setRootTag(root);
        // Sets bit 0x8, so the first pass also attaches textWatcher.
        invalidateAll();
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
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 is
        // nameValid and 1 is nameText.
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((androidx.lifecycle.MediatorLiveData) variable, fieldId);
            case 1 :
                return onTextChanged((androidx.lifecycle.MutableLiveData) variable, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable EditFavoriteActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any pending bits, such as 0x8 before the first pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    /**
     * Only fieldId 0 sets bit 0x1 and returns true to request a rebind; any other id is ignored.
     */
    public final boolean onEnabledChanged(androidx.lifecycle.MediatorLiveData enabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 sets bit 0x2 and returns true to request a rebind; any other id is ignored.
     */
    public final boolean onTextChanged(androidx.lifecycle.MutableLiveData text, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditFavoriteActivityViewModel viewModel = mViewModel;
        boolean viewModelNameValidValue = false;
        java.lang.String viewModelNameTextValue;

        // 0xf means any bit is set. Then 0xd (bits 0x1, 0x4, 0x8) selects work on the enabled
        // state, and 0xe (bits 0x2, 0x4, 0x8) selects work on the text. So a nameText emission
        // alone (mask 0x2) skips re-reading nameValid.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData viewModelNameValid;
                if (viewModel != null) {
                    // read viewModel.nameValid
                    viewModelNameValid = viewModel.getNameValid();
                } else {
                    viewModelNameValid = null;
                }
                // Points slot 0 at whichever LiveData the current view model returns, so a newly
                // set view model's nameValid is the one observed.
                updateLiveDataRegistration(0, viewModelNameValid);
                // read safeUnbox((viewModel.nameValid)?.value)
                viewModelNameValidValue = ViewDataBinding.safeUnbox(viewModelNameValid != null ? (Boolean) viewModelNameValid.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData viewModelNameText;
                if (viewModel != null) {
                    // read viewModel.nameText
                    viewModelNameText = viewModel.getNameText();
                } else {
                    viewModelNameText = null;
                }
                // Points slot 1 at the current nameText; a null LiveData or a null value yields
                // null text.
                updateLiveDataRegistration(1, viewModelNameText);
                if (viewModelNameText != null) {
                    viewModelNameTextValue = (java.lang.String) viewModelNameText.getValue();
                } else {
                    viewModelNameTextValue = null;
                }
            } else {
                viewModelNameTextValue = null;
            }
        } else {
            viewModelNameTextValue = null;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.saveButton.setEnabled(viewModelNameValidValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelNameTextValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on bit 0x8. The three nulls install no before, on or after text callbacks,
            // only the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, textWatcher);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false without effect.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((EditFavoriteActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
