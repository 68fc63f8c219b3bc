/*
 * Keeps a ViewPager2 on the page named by the view model's UI state. executeBindings reads the
 * UiState StateFlow, takes the current ReserveOrderPage and passes it to
 * ViewPagerBindingAdapter.setPage. Bit 0x1 marks a state emission, 0x2 a new view model and 0x4 a
 * full invalidation. Any of them runs the same read-and-set path, so the page is reapplied on
 * every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.viewpager2.widget.ViewPager2;

import jp.soldario.userapp.view.top.reserve_order.ReserveOrderPage;
import jp.soldario.userapp.view.top.reserve_order.ReserveOrderUiModel;
import pager.ViewPagerBindingAdapter;

public class ReserveOrderFragmentBinding extends ReserveOrderPagerBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;
    // views
    public final ConstraintLayout root;

    public long dirtyFlags = -1L;

    public ReserveOrderFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    public ReserveOrderFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot for the StateFlow. Of the two mapped views, the root is at index 0
        // and the pager at index 1.
        super(bindingComponent, root, 1,
                (ViewPager2) bindings[1]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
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
            // 0x4 falls inside the 0x7 mask, so the first pass reads the state and sets the page.
            dirtyFlags = 4L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Slot 0 is the UiState StateFlow registered in executeBindings; an emission sets 0x1.
            return onChangeUiState((kotlinx.coroutines.flow.StateFlow) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiState(kotlinx.coroutines.flow.StateFlow UiState, int fieldId) {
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
    public void setViewModel(jp.soldario.userapp.view.top.reserve_order.ReserveOrderFragmentViewModel ViewModel) {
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
        // Copying and clearing under the lock keeps changes made during the pass for a later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        jp.soldario.userapp.view.top.reserve_order.ReserveOrderFragmentViewModel viewModel = this.viewModel;
        kotlinx.coroutines.flow.StateFlow uiState = null;
        ReserveOrderUiModel uiStateValue = null;
        ReserveOrderPage uiStateCurrentPage = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.uiState
                uiState = viewModel.getUiState();
            }
            // Re-registered on each pass so a new view model's flow replaces the old observer; a
            // null flow unregisters slot 0.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiState);
            if (uiState != null) {
                // read viewModel.uiState.getValue()
                uiStateValue = (ReserveOrderUiModel) uiState.getValue();
            }

            if (uiStateValue != null) {
                // read viewModel.uiState.getValue().getCurrentPage()
                uiStateCurrentPage = uiStateValue.getReserveOrderCurrentPage();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model or no state value, a null page is passed to setPage.
            ViewPagerBindingAdapter.setPage(this.pager, uiStateCurrentPage);
        }
    }
    /*flag mapping
        flag 0 (0x1L): uiState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; others return false.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((jp.soldario.userapp.view.top.reserve_order.ReserveOrderFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
