/*
 * Binds a receipt form to an IssueReceiptViewModel in both directions. Two edit texts, two
 * clickable layouts, a button and a text view show values from the view model, and edits to the
 * two text fields are written back into its LiveData. Four LiveData are observed in slots 0 to 3,
 * and their changes, a new view model and invalidateAll each set a bit in dirtyFlags.
 * executeBindings takes and clears those bits under the lock, then re-reads and re-registers only
 * the LiveData whose bits are set and writes only the views that depend on them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.util.ClickAction;
import app.binding.util.ViewClickKt;
import app.map.state.TextViewExtKt;
import jp.soldario.userapp.domain.model.ui.Text;
import jp.soldario.userapp.viewmodel.history.IssueReceiptViewModel;

public class IssueReceiptBinding2 extends IssueReceiptBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Runs when inputText's text changes and writes the new string into the view model's addressee
     * input LiveData; with no view model or a null LiveData, the edit is not stored. Setting that
     * LiveData flags bit 4, and the next rebind writes the same text back, which
     * TextViewBindingAdapter.setText skips when the contents already match.
     */
    public InverseBindingListener searchTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of: viewModel.searchText
            String value = TextViewBindingAdapter.getTextString(inputText);

            IssueReceiptViewModel viewModelObj = viewModel;
            if (viewModelObj != null) {
                MutableLiveData<CharSequence> searchText = viewModelObj.getAddresseeInput();
                if (searchText != null) {
                    searchText.setValue(value);
                }
            }
        }
    };
    /**
     * Performs the same round trip for memoText, whose text is written into the view model's mail
     * address input. That LiveData is observed in slot 0, so the write sets bit 1.
     */
    public InverseBindingListener amountTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of: viewModel.mailAddressInput
            String value = TextViewBindingAdapter.getTextString(memoText);

            IssueReceiptViewModel viewModelObj = viewModel;
            if (viewModelObj != null) {
                MutableLiveData<CharSequence> mailAddressInput = viewModelObj.getMailAddressInput();
                if (mailAddressInput != null) {
                    mailAddressInput.setValue(value);
                }
            }
        }
    };
    /**
     * The bits are: 1 mail address input, 2 send button enabled state, 4 addressee input, 8 error
     * text, 16 view model replaced, 32 full invalidation. The -1 start value is replaced by 32
     * when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView totalText;

    public IssueReceiptBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, all found by tag since there is no id table: 0 is the root, 5 is the total
        // text view, and the rest go to the superclass.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds)
        );
    }

    public IssueReceiptBinding2(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                4,
                (EditText) bindings[1],
                (FrameLayout) bindings[2],
                (FrameLayout) bindings[4],
                (Button) bindings[6],
                (EditText) bindings[3]
        );

        this.inputText.setTag(null);
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.submitButton.setTag(null);
        this.memoText.setTag(null);

        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);

        this.totalText = (TextView) bindings[5];
        this.totalText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 alone matches every mask in executeBindings, so all views are rewritten and
            // the text watchers are attached. The constructor's call to this method is what
            // attaches them the first time.
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers must match the updateLiveDataRegistration calls in executeBindings: 0
        // mail address input, 1 enabled state, 2 addressee input, 3 error text.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMailAddressInput((MutableLiveData<CharSequence>) object, fieldId);
            case 1:
                return onChangeViewModelEnabled((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelSearchText((MutableLiveData<CharSequence>) object, fieldId);
            case 3:
                return onChangeViewModelAmount((LiveData<Text>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable IssueReceiptViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 16 is part of every view-model mask (48, 49, 50, 52, 56), so a new view model
            // refreshes all actions and LiveData registrations. It does not re-add the text
            // watchers, which read the viewModel field only when an edit happens.
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    public final boolean onChangeViewModelSearchText(MutableLiveData<CharSequence> viewModelSearchText, int fieldId) {
        // LiveData reports a value change with field id 0. Any other id returns false and leaves
        // the flags alone, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelAmount(LiveData<Text> viewModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelEnabled(LiveData<Boolean> viewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelMailAddressInput(MutableLiveData<CharSequence> viewModelMailAddressInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;

        // sync bit to local variable
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so a change that arrives during
            // binding sets fresh bits and leads to another pass instead of being lost.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }

        IssueReceiptViewModel viewModelObj = viewModel;
        boolean viewModelEnabledBoolean = false;
        ClickAction viewModelClearSearchTextAction;
        CharSequence viewModelMailAddressInputValue;
        CharSequence viewModelSearchTextValue;
        Text viewModelAmountValue;
        ClickAction viewModelClearTitleAction;
        ClickAction viewModelRetryAction;

        if ((dirtyFlagsLocal & 63) != 0) {
            // Click actions change only with the view model or a full invalidation. With a null
            // view model all three are null, and null is passed to each listener setter.
            if ((dirtyFlagsLocal & 48) != 0 && viewModelObj != null) {
                viewModelClearSearchTextAction = viewModelObj.getClearAddresseeAction();
                // Going by the setters below, submitButton gets the view model's retry action and
                // secondLayout gets its clear-mail-address action.
                viewModelClearTitleAction = viewModelObj.getRetryAction();
                viewModelRetryAction = viewModelObj.getClearMailAddressAction();
            } else {
                viewModelClearSearchTextAction = null;
                viewModelClearTitleAction = null;
                viewModelRetryAction = null;
            }

            if ((dirtyFlagsLocal & 49) != 0) {
                LiveData<CharSequence> viewModelMailAddressInput;
                if (viewModelObj != null) {
                    viewModelMailAddressInput = viewModelObj.getMailAddressInput();
                } else {
                    viewModelMailAddressInput = null;
                }
                // Re-registering slot 0 moves the observer to the LiveData now returned, or drops
                // it when that is null, before the current value is read.
                updateLiveDataRegistration(0, viewModelMailAddressInput);
                if (viewModelMailAddressInput != null) {
                    viewModelMailAddressInputValue = viewModelMailAddressInput.getValue();
                } else {
                    viewModelMailAddressInputValue = null;
                }
            } else {
                viewModelMailAddressInputValue = null;
            }

            if ((dirtyFlagsLocal & 50) != 0) {
                LiveData<Boolean> viewModelEnabled;
                if (viewModelObj != null) {
                    viewModelEnabled = viewModelObj.isSendMailButtonEnabled();
                } else {
                    viewModelEnabled = null;
                }
                updateLiveDataRegistration(1, viewModelEnabled);
                // safeUnbox turns a null LiveData or a null value into false, so the submit button
                // stays disabled until the enabled state holds true.
                viewModelEnabledBoolean = ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.getValue() : null);
            }

            if ((dirtyFlagsLocal & 52) != 0) {
                LiveData<CharSequence> viewModelSearchText;
                if (viewModelObj != null) {
                    viewModelSearchText = viewModelObj.getAddresseeInput();
                } else {
                    viewModelSearchText = null;
                }
                updateLiveDataRegistration(2, viewModelSearchText);
                if (viewModelSearchText != null) {
                    viewModelSearchTextValue = viewModelSearchText.getValue();
                } else {
                    viewModelSearchTextValue = null;
                }
            } else {
                viewModelSearchTextValue = null;
            }

            if ((dirtyFlagsLocal & 56) != 0) {
                LiveData<Text> viewModelAmount;
                if (viewModelObj != null) {
                    viewModelAmount = viewModelObj.getErrorText();
                } else {
                    viewModelAmount = null;
                }
                updateLiveDataRegistration(3, viewModelAmount);
                if (viewModelAmount != null) {
                    viewModelAmountValue = viewModelAmount.getValue();
                } else {
                    viewModelAmountValue = null;
                }
            } else {
                viewModelAmountValue = null;
            }
        } else {
            viewModelAmountValue = null;
            viewModelClearSearchTextAction = null;
            viewModelSearchTextValue = null;
            viewModelClearTitleAction = null;
            viewModelMailAddressInputValue = null;
            viewModelRetryAction = null;
        }

        // Example: if only the addressee input changes, the flags are 4. Since 4 & 52 is nonzero,
        // inputText is updated. Since 4 & 48, 4 & 50, 4 & 49 and 4 & 56 are all zero, the other
        // views keep their values even though their locals were set to null above.
        if ((dirtyFlagsLocal & 52) != 0) {
            TextViewBindingAdapter.setText(this.inputText, viewModelSearchTextValue);
        }
        // Only a full invalidation attaches the watchers. Each watcher pushes user edits back
        // through the inverse listeners above.
        if ((dirtyFlagsLocal & 32) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, searchTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.memoText, null, null, null, amountTextAttrChanged);
        }
        if ((dirtyFlagsLocal & 48) != 0) {
            ViewClickKt.setDebouncedClickListener(this.firstLayout, viewModelClearSearchTextAction);
            ViewClickKt.setDebouncedClickListener(this.secondLayout, viewModelRetryAction);
            ViewClickKt.setDebouncedClickListener(this.submitButton, viewModelClearTitleAction);
        }
        if ((dirtyFlagsLocal & 50) != 0) {
            submitButton.setEnabled(viewModelEnabledBoolean);
        }
        if ((dirtyFlagsLocal & 49) != 0) {
            TextViewBindingAdapter.setText(this.memoText, viewModelMailAddressInputValue);
        }
        if ((dirtyFlagsLocal & 56) != 0) {
            TextViewExtKt.applyText(this.totalText, viewModelAmountValue);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted; any other id returns false and changes
        // nothing.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((IssueReceiptViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
