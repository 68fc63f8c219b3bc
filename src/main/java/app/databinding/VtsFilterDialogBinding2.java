/*
 * Binds a filter dialog to VtsFilterDialogViewModel. The view model's StateFlow sets the activated
 * state of four filter-range icons, and five ClickCallback objects send taps back through
 * onClick(int) to view-model methods. The dirty bits are 1 for a state emission, 2 for a new view
 * model and 4 for invalidateAll. Activation is rewritten on any of these bits, but listeners are
 * attached only under bit 4, because each callback reads the current view model at tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.binding.util.ClickAction;
import app.binding.util.ViewClickKt;
import app.binding.callback.ClickCallback;
import app.di2.ResourceIds3;
import vts.FilterDialogUiState;
import jp.soldario.userapp.viewmodel.vts.VtsFilterDialogViewModel;
import kotlinx.coroutines.flow.StateFlow;

public class VtsFilterDialogBinding2 extends VtsFilterDialogBinding implements ClickCallback.ClickListener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    public final FrameLayout frameContainer;
    public final ConstraintLayout rootLayout;

    public VtsFilterDialogBinding2(DataBindingComponent component, View root) {
        // 13 entries are mapped, covering indexes 0 to 12: tagged views at 0 to 5 and id-only
        // views at 6 to 12.
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, sIncludes, sViewsWithIds));
    }

    public VtsFilterDialogBinding2(DataBindingComponent component, View root, Object[] args) {
        // A local field count of 1 reserves field 0 for the state flow; the index order must match
        // the superclass constructor's parameters.
        super(component, root, 1,
                (AppCompatTextView) args[10],
                (AppCompatTextView) args[9],
                (AppCompatTextView) args[11],
                (AppCompatTextView) args[12],
                (ConstraintLayout) args[8],
                (AppCompatImageView) args[5],
                (AppCompatImageView) args[4],
                (AppCompatImageView) args[3],
                (AppCompatImageView) args[2],
                (AppCompatTextView) args[6],
                (AppCompatTextView) args[7]);
        // Clears the binding tags that were used to locate the four icons.
        AppCompatImageView appCompatImageView = this.filterRange1Icon;
        appCompatImageView.setTag(null);
        AppCompatImageView appCompatImageView2 = this.filterRange2Icon;
        appCompatImageView2.setTag(null);
        AppCompatImageView appCompatImageView3 = this.filterRange3Icon;
        appCompatImageView3.setTag(null);
        AppCompatImageView appCompatImageView4 = this.filterRange4Icon;
        appCompatImageView4.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) args[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        FrameLayout frameLayout = (FrameLayout) args[1];
        this.frameContainer = frameLayout;
        frameLayout.setTag(null);
        setRootTag(root);
        // Each callback carries an id that onClick switches on. The pairs are close 4, apply 3,
        // first option 1, range one 5 and second option 2. The callbacks are created after
        // setRootTag and before invalidateAll, so they exist when the first pass attaches them.
        this.closeListener = new ClickCallback(this, 4);
        this.applyListener = new ClickCallback(this, 3);
        this.firstOptionListener = new ClickCallback(this, 1);
        this.rangeOneListener = new ClickCallback(this, 5);
        this.secondOptionListener = new ClickCallback(this, 2);
        invalidateAll();
    }

    /**
     * These final fields are declared below the constructor but are assigned inside it before
     * first use.
     */
    public final ClickAction firstOptionListener;
    public final ClickAction applyListener;
    public final ClickAction closeListener;

    public final ClickAction rangeOneListener;

    public final ClickAction secondOptionListener;
    static {
        sViewsWithIds.put(ResourceIds3.dialogTitle, 6);
        sViewsWithIds.put(ResourceIds3.dialogSubtitle, 7);
        sViewsWithIds.put(ResourceIds3.filterOptionsLayout, 8);
        sViewsWithIds.put(ResourceIds3.filterRange2Label, 9);
        sViewsWithIds.put(ResourceIds3.filterRange1Label, 10);
        sViewsWithIds.put(ResourceIds3.filterRange3Label, 11);
        sViewsWithIds.put(ResourceIds3.filterRange4Label, 12);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeFilterState((StateFlow) obj, fieldId);
    }

    private boolean onChangeFilterState(StateFlow stateFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setViewModel(VtsFilterDialogViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VtsFilterDialogViewModel viewModel = this.viewModel;
        long j2 = j & 7;
        // fromEnabled starts as false here, so the branches below reset only the other three
        // flags.
        boolean fromEnabled = false;
        boolean maxEnabled;
        boolean toEnabled;
        boolean minEnabled;
        if (j2 != 0) {
            StateFlow state = viewModel != null ? viewModel.getState() : null;
            // Re-registering on each pass makes observation follow the current view model's state
            // flow.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, state);
            FilterDialogUiState filterDialogUiState = state != null ? (FilterDialogUiState) state.getValue() : null;
            FilterDialogUiState.FilterRange2 filterRange = filterDialogUiState != null ? filterDialogUiState.getFilterRange() : null;
            // A missing state or range leaves all four flags false, so every icon is deactivated.
            if (filterRange != null) {
                minEnabled = filterRange.isMinEnabled();
                toEnabled = filterRange.isToEnabled();
                fromEnabled = filterRange.isFromEnabled();
                maxEnabled = filterRange.isMaxEnabled();
            } else {
                minEnabled = false;
                maxEnabled = false;
                toEnabled = false;
            }
        } else {
            minEnabled = false;
            maxEnabled = false;
            toEnabled = false;
        }
        // Listeners are attached once under bit 4; because each callback looks up this.viewModel
        // on every tap, a new view model does not require reattaching them.
        if ((4 & j) != 0) {
            // Routing as wired: icon 1 uses id 5 to call onClickFilterRange1, icon 2 uses id 4 to
            // call onClickFilterRange2, icon 3 uses id 3 to call onClickFilterRange3, icon 4 uses
            // id 2 to call onClickFilterRange4, and the frame uses id 1 to call onClickClose.
            ViewClickKt.setDebouncedClickListener(this.filterRange1Icon, rangeOneListener);
            ViewClickKt.setDebouncedClickListener(this.filterRange2Icon, closeListener);
            ViewClickKt.setDebouncedClickListener(this.filterRange3Icon, applyListener);
            ViewClickKt.setDebouncedClickListener(this.filterRange4Icon, secondOptionListener);
            ViewClickKt.setDebouncedClickListener(this.frameContainer, firstOptionListener);
        }
        if (j2 != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            // The icons take from, max, min and to in that order, each as its activated state.
            this.filterRange1Icon.setActivated(fromEnabled);
            this.filterRange2Icon.setActivated(maxEnabled);
            this.filterRange3Icon.setActivated(minEnabled);
            this.filterRange4Icon.setActivated(toEnabled);
        }
    }

    // Routes the callback id given to each ClickCallback to the matching view model action.
    @Override
    public final void onClick(int viewIndex) {
        // For example, a tap on filterRange2Icon reaches closeListener, whose id 4 selects the
        // case that calls onClickFilterRange2.
        switch (viewIndex) {
            case 1: {
                // The view model is read at tap time, and a tap made while it is null is ignored.
                VtsFilterDialogViewModel value = this.viewModel;
                if (value != null) {
                    value.onClickClose();
                    return;
                }
                return;
            }
            case 2: {
                VtsFilterDialogViewModel value = this.viewModel;
                if (value != null) {
                    value.onClickFilterRange4();
                    return;
                }
                return;
            }
            case 3: {
                VtsFilterDialogViewModel value = this.viewModel;
                if (value != null) {
                    value.onClickFilterRange3();
                    return;
                }
                return;
            }
            case 4: {
                VtsFilterDialogViewModel value = this.viewModel;
                if (value != null) {
                    value.onClickFilterRange2();
                    return;
                }
                return;
            }
            case 5: {
                VtsFilterDialogViewModel value = this.viewModel;
                if (value != null) {
                    value.onClickFilterRange1();
                    return;
                }
                return;
            }
            // Ids outside 1 to 5 are ignored.
            default:
                return;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((VtsFilterDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
