/*
 * Drives a disclaimer dialog with three notice blocks, an agree checkbox, an action button and a
 * toolbar, and forwards user input to a view model. The constructor builds three listener objects,
 * each given this binding as its callback. executeBindings attaches them to the checkbox, the
 * action button and the toolbar navigation during a full rebind. Each handler reads viewModel when
 * the event fires, so replacing it through setViewModel redirects events without reattaching
 * listeners, and events are dropped while it is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.binding.callback.CheckedChangeListener;
import app.binding.callback.ClickCallback;
import app.binding.callback.CreditCardDialogClickListener;
import app.binding.util.ClickAction;
import app.binding.util.ViewClickKt;
import app.di2.ResourceIds3;

import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.dialog.ReservationDisclaimerDialogFragmentViewModel;

public class ReservationDisclaimerBinding extends ReservationDisclaimerBinding2 implements CheckedChangeListener.CheckedChangeCallback, CreditCardDialogClickListener.CreditCardDialogClickHandler, ClickCallback.ClickListener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 23 are found by ID. Slots 1 to 3 (toolbar, action button, checkbox) are bound
        // views located without an entry here, and slot 0 is the container root.
        sViewsWithIds.put(ResourceIds3.content, 4);
        sViewsWithIds.put(ResourceIds3.headerLayout, 5);
        sViewsWithIds.put(ResourceIds3.headerIcon, 6);
        sViewsWithIds.put(ResourceIds3.headerText, 7);
        sViewsWithIds.put(ResourceIds3.firstNoticeLayout, 8);
        sViewsWithIds.put(ResourceIds3.firstNoticeIcon, 9);
        sViewsWithIds.put(ResourceIds3.firstNoticeBarrier, 10);
        sViewsWithIds.put(ResourceIds3.firstNoticeTitle, 11);
        sViewsWithIds.put(ResourceIds3.firstNoticeDescription, 12);
        sViewsWithIds.put(ResourceIds3.secondNoticeLayout, 13);
        sViewsWithIds.put(ResourceIds3.secondNoticeIcon, 14);
        sViewsWithIds.put(ResourceIds3.secondNoticeBarrier, 15);
        sViewsWithIds.put(ResourceIds3.secondNoticeTitle, 16);
        sViewsWithIds.put(ResourceIds3.secondNoticeDescription, 17);
        sViewsWithIds.put(ResourceIds3.thirdNoticeLayout, 18);
        sViewsWithIds.put(ResourceIds3.thirdNoticeIcon, 19);
        sViewsWithIds.put(ResourceIds3.thirdNoticeBarrier, 20);
        sViewsWithIds.put(ResourceIds3.thirdNoticeTitle, 21);
        sViewsWithIds.put(ResourceIds3.thirdNoticeDescription, 22);
        sViewsWithIds.put(ResourceIds3.footerLayout, 23);
    }

    public final LinearLayoutCompat container;
    public long dirtyFlags;
    public final View.OnClickListener navigationClickListener;
    public final ClickAction itemClickListener;
    public final CompoundButton.OnCheckedChangeListener switchChangeListener;

    public ReservationDisclaimerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    public ReservationDisclaimerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order rather than slot order; each cast's
        // slot number must match the ID map above.
        super(bindingComponent, root, 0, (ScrollView) bindings[4], (AppCompatCheckBox) bindings[3], (ConstraintLayout) bindings[18], (Barrier) bindings[20], (AppCompatImageView) bindings[19], (AppCompatTextView) bindings[22], (AppCompatTextView) bindings[21], (ConstraintLayout) bindings[13], (Barrier) bindings[15], (AppCompatImageView) bindings[14], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[16], (LinearLayoutCompat) bindings[23], (ConstraintLayout) bindings[5], (AppCompatImageView) bindings[6], (AppCompatTextView) bindings[7], (MaterialButton) bindings[2], (ConstraintLayout) bindings[8], (Barrier) bindings[10], (AppCompatTextView) bindings[12], (AppCompatImageView) bindings[9], (AppCompatTextView) bindings[11], (Toolbar) bindings[1]);
        this.dirtyFlags = -1;
        // Tags are cleared only on the views this class binds: the checkbox, the container, the
        // action button and the toolbar.
        this.agreeCheckBox.setTag(null);
        this.container = (LinearLayoutCompat) bindings[0];
        this.container.setTag(null);
        this.actionButton.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // These final listener fields must exist before any rebind attaches them. The second
        // argument is an id handed back to the handlers, which do not use it here.
        this.switchChangeListener = new CheckedChangeListener(this, 3);
        this.navigationClickListener = new CreditCardDialogClickListener(this, 1);
        this.itemClickListener = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit executeBindings checks, so listeners are attached on this full
            // invalidation and not again when the view model changes.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(ReservationDisclaimerDialogFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 marks the view model as changed, but no view reads it during binding because
            // the handlers look it up at event time.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public final void onCheckedChanged(int i, CompoundButton compoundButton, boolean z) {
        ReservationDisclaimerDialogFragmentViewModel reservationDisclaimerDialogFragmentViewModel = this.viewModel;
        if (reservationDisclaimerDialogFragmentViewModel != null) {
            reservationDisclaimerDialogFragmentViewModel.onCheckBoxClick(z);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        ReservationDisclaimerDialogFragmentViewModel reservationDisclaimerDialogFragmentViewModel = this.viewModel;
        if (reservationDisclaimerDialogFragmentViewModel != null) {
            reservationDisclaimerDialogFragmentViewModel.onNavigationClick();
        }
    }

    @Override
    public final void onClick(int i) {
        ReservationDisclaimerDialogFragmentViewModel reservationDisclaimerDialogFragmentViewModel = this.viewModel;
        if (reservationDisclaimerDialogFragmentViewModel != null) {
            reservationDisclaimerDialogFragmentViewModel.onNextClick();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2 = 0;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags2 & 2) != 0) {
            // The null third argument installs no attribute-change listener, so the checkbox state
            // does not flow back into a binding variable.
            CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, this.switchChangeListener, null);
            ViewClickKt.setDebouncedClickListener(this.actionButton, this.itemClickListener);
            this.toolbar.setNavigationOnClickListener(this.navigationClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; other ids return false.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((ReservationDisclaimerDialogFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
