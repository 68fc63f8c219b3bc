/*
 * Binds a period-picker dialog to its view model. The title shows the header text of the current
 * UiState. The year, month and day wheel pickers get the view model's scroll listeners, and the
 * two buttons call onClickDetermine and onClickCancel. Three dirty bits drive executeBindings: 0x1
 * when the observed UiState flow emits, 0x2 when setViewModel runs, and 0x4 on a full refresh. A
 * flow emission rewrites only the title, while a new view model or a full refresh also reinstalls
 * every listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.button.MaterialButton;

import jp.soldario.userapp.domain.model.ui.Text;
import jp.soldario.userapp.viewmodel.history.MultipleReceiptSetupPeriodDialogViewModel;

import kotlinx.coroutines.flow.StateFlow;

import app.binding.adapter.WheelPickerExtensions;
import app.binding.util.ClickAction;
import app.binding.util.ViewClickKt;
import app.di2.ResourceIds3;
import app.map.state.TextViewExtKt;

import net.crimsonwoods.wheelpicker.WheelPicker;

public class MultipleReceiptSetupPeriodDialogBinding extends ReceiptPeriodDialogBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Three id-only views take slots 7, 8 and 9 of the ten-slot bindings array; slots 1 to 6
        // are tagged views and slot 0 is the root.
        sViewsWithIds.put(ResourceIds3.resIdLowerH5, 7);
        sViewsWithIds.put(ResourceIds3.resIdZ2, 8);
        sViewsWithIds.put(ResourceIds3.resIdLowerL0, 9);
    }
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView titleText;
    /**
     * These cached click adapters are created on the first bind and later reused by pointing them
     * at the current view model.
     */
    public ConfirmListener viewModelConfirmListener;
    public CancelListener viewModelCancelListener;

    public MultipleReceiptSetupPeriodDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public MultipleReceiptSetupPeriodDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observed slot 0 for the UiState flow.
        super(bindingComponent, root
                , 1
                , (ConstraintLayout) (bindings[9])
                , (MaterialButton) (bindings[5])
                , (ConstraintLayout) (bindings[8])
                , (WheelPicker) (bindings[4])
                , (MaterialButton) (bindings[6])
                , (AppCompatImageView) (bindings[7])
                , (WheelPicker) (bindings[3])
                , (WheelPicker) (bindings[2])
                );
        // Clears the layout tags of the tagged views that mapBindings matched; the three id-only
        // views need no clearing.
        this.cancelButton.setTag(null);
        this.dayPicker.setTag(null);
        this.determineButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.monthPicker.setTag(null);
        this.yearPicker.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit; both the 0x7 and 0x6 masks include it, so the title and all
                // listeners are rebuilt.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object e, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUiState((StateFlow) e, fieldId);
        }
        return false;
    }
    @Override
    public void setViewModel(MultipleReceiptSetupPeriodDialogViewModel variable) {
        this.mViewModel = variable;
        synchronized(this) {
            // Bit 0x2 falls inside both masks, so a new view model rereads the title and
            // reinstalls all five listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    private boolean onChangeUiState(StateFlow uiState, int fieldId) {
        // Field id 0 is a new value from the flow and marks only bit 0x1, which lies outside the
        // 0x6 listener mask. For example, flags 0x1 give 0x1 & 0x6 = 0, so only the title is
        // rewritten.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Text uiStateHeaderText = null;
        MultipleReceiptSetupPeriodDialogViewModel.UiState uiStateValue = null;
        StateFlow uiState = null;
        CancelListener viewModelOnClickCancel = null;
        ConfirmListener viewModelOnClickDetermine = null;
        MultipleReceiptSetupPeriodDialogViewModel viewModel = mViewModel;
        WheelPicker.b_2 viewModelDayValueChangeListener = null;
        WheelPicker.b_2 viewModelMonthValueChangeListener = null;
        WheelPicker.b_2 viewModelYearValueChangeListener = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getUiState()
                    uiState = viewModel.getUiState();
                }
                // Called on every pass through this branch, even with a null flow, so observed
                // slot 0 always follows the flow of the current view model.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiState);

                if (uiState != null) {
                    // read viewModel.getUiState().getValue()
                    uiStateValue = (MultipleReceiptSetupPeriodDialogViewModel.UiState) uiState.getValue();
                }
                if (uiStateValue != null) {
                    // read viewModel.getUiState().getValue().getHeaderText()
                    uiStateHeaderText = uiStateValue.getHeaderText();
                }
            // 0x6 is a subset of 0x7, so these listener reads happen only when the view model
            // changed or everything is refreshed.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getMonthValueChangeListener()
                    viewModelMonthValueChangeListener = viewModel.getMonthValueChangeListener();
                    // read viewModel::onClickDetermine
                    viewModelOnClickDetermine = (((viewModelConfirmListener == null) ? (viewModelConfirmListener = new ConfirmListener()) : viewModelConfirmListener).setValue(viewModel));
                    // read viewModel.getYearValueChangeListener()
                    viewModelYearValueChangeListener = viewModel.getYearValueChangeListener();
                    // read viewModel::onClickCancel
                    viewModelOnClickCancel = (((viewModelCancelListener == null) ? (viewModelCancelListener = new CancelListener()) : viewModelCancelListener).setValue(viewModel));
                    // read viewModel.getDayValueChangeListener()
                    viewModelDayValueChangeListener = viewModel.getDayValueChangeListener();
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewClickKt.setDebouncedClickListener(this.cancelButton, viewModelOnClickCancel);
            WheelPickerExtensions.setScrollListener(this.dayPicker, viewModelDayValueChangeListener);
            ViewClickKt.setDebouncedClickListener(this.determineButton, viewModelOnClickDetermine);
            WheelPickerExtensions.setScrollListener(this.monthPicker, viewModelMonthValueChangeListener);
            WheelPickerExtensions.setScrollListener(this.yearPicker, viewModelYearValueChangeListener);
        }
        // A null view model, flow, state or header text leaves uiStateHeaderText null, and
        // applyText receives that null.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewExtKt.applyText(this.titleText, uiStateHeaderText);
        }
    }
    public static class ConfirmListener implements ClickAction{
        public MultipleReceiptSetupPeriodDialogViewModel value;
        public ConfirmListener setValue(MultipleReceiptSetupPeriodDialogViewModel value) {
            this.value = value;
            // Returns null for a null view model, so executeBindings hands the button a null click
            // action instead of an adapter with no target.
            return value == null ? null : this;
        }
        @Override
        public void perform(){
            value.onClickDetermine();
        }
    }
    public static class CancelListener implements ClickAction{
        public MultipleReceiptSetupPeriodDialogViewModel value;
        public CancelListener setValue(MultipleReceiptSetupPeriodDialogViewModel value) {
            this.value = value;
            // Follows the same null rule as ConfirmListener.setValue.
            return value == null ? null : this;
        }
        @Override
        public void perform(){
            value.onClickCancel();
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): UiState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only the viewModel variable id; any other id returns false, so the caller knows
        // the variable was not consumed.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((MultipleReceiptSetupPeriodDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
