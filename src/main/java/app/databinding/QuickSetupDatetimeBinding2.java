/*
 * Concrete binding for a date and time quick-setup dialog with three wheel pickers and two
 * buttons. executeBindings pulls the cancel and confirm click actions and the three picker scroll
 * listeners from the ReserveOrderQuickSetupDatetimeViewModel and installs them. The buttons go
 * through a debounced click helper and the pickers through a scroll listener extension. No fields
 * are observed, so views are rebound only when the view model is set or everything is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapter.WheelPickerExtensions;
import app.binding.util.ClickAction;
import app.binding.util.ViewClickKt;
import app.di2.ResourceIds3;
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.dialog.ReserveOrderQuickSetupDatetimeViewModel;

import net.crimsonwoods.wheelpicker.WheelPicker;

public class QuickSetupDatetimeBinding2 extends QuickSetupDatetimeBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public final ConstraintLayout rootLayout;
    /**
     * Bit 1 means a new view model and bit 2 means a full invalidation.
     */
    public long dirtyFlags;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds3.headerImage, 6);
        viewsWithIds.put(ResourceIds3.pickerLayout, 7);
        // Slots 6 to 8 are ID-only views. Slots 1 to 5 are the tagged pickers and buttons that
        // receive listeners, and slot 0 is the root.
        viewsWithIds.put(ResourceIds3.buttonLayout, 8);
    }

    public QuickSetupDatetimeBinding2(DataBindingComponent bindingComponent, View root) {
        // Nine slots cover indexes 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    public QuickSetupDatetimeBinding2(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0, (ConstraintLayout) objs[8], (Button) objs[4], (WheelPicker) objs[1], (ConstraintLayout) objs[7], (Button) objs[5], (ImageView) objs[6], (WheelPicker) objs[2], (WheelPicker) objs[3]);
        this.dirtyFlags = -1;
        this.cancelButton.setTag(null);
        this.datePicker.setTag(null);
        this.confirmButton.setTag(null);
        this.hourPicker.setTag(null);
        this.rootLayout = (ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);
        this.minutePicker.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly bit 2. executeBindings treats either bit the same way, so this
            // re-fetches and reinstalls all five listeners.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the local field count is 0), so no field change ever needs a
        // rebind.
        return false;
    }

    @Override
    public void setViewModel(ReserveOrderQuickSetupDatetimeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        ClickAction cancelListener;
        ClickAction determineListener;
        WheelPicker.b_2 datePickerListener;
        WheelPicker.b_2 hourPickerListener;
        WheelPicker.b_2 minutePickerListener;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReserveOrderQuickSetupDatetimeViewModel viewModel = this.viewModel;
        // With no view model, every listener is null, and the guarded block below still runs when
        // a bit is set, so null is passed to every setter. For example, setViewModel(null) sets
        // bit 1 and hands null to all five views.
        if ((dirtyFlags & 3) == 0 || viewModel == null) {
            cancelListener = null;
            determineListener = null;
            datePickerListener = null;
            hourPickerListener = null;
            minutePickerListener = null;
        } else {
            determineListener = viewModel.getDetermineListener();
            // The picker listeners come from create methods that are called again on each pass,
            // while the button actions come from getters.
            minutePickerListener = viewModel.createMinutePickerListener();
            cancelListener = viewModel.getCancelListener();
            hourPickerListener = viewModel.createHourPickerListener();
            datePickerListener = viewModel.createDatePickerListener();
        }
        // Either bit reinstalls all five listeners together; none is updated on its own.
        if ((dirtyFlags & 3) != 0) {
            ViewClickKt.setDebouncedClickListener(this.cancelButton, cancelListener);
            WheelPickerExtensions.setScrollListener(this.datePicker, datePickerListener);
            ViewClickKt.setDebouncedClickListener(this.confirmButton, determineListener);
            WheelPickerExtensions.setScrollListener(this.hourPicker, hourPickerListener);
            WheelPickerExtensions.setScrollListener(this.minutePicker, minutePickerListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is recognised; any other id returns false.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((ReserveOrderQuickSetupDatetimeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
