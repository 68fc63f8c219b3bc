/*
 * Fills a car type RecyclerView from the view model's StateFlow of UI state. setViewModel and each
 * flow emission set dirty bits. executeBindings registers the current flow under local field 0,
 * reads its value and hands the car type items to CarTypeListBinder.setItems. The app bar and
 * toolbar are captured by id and never bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import cartype.CarTypeListBinder;
import kotlinx.coroutines.flow.StateFlow;
import app.resources2.Ids;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import jp.soldario.userapp.view.car_type.reserve.ReserveCarTypeSettingActivityViewModel;
import jp.soldario.userapp.view.car_type.reserve.ReserveCarTypeSettingUiModel;

public class ReserveCarTypeSettingBinding2 extends ReserveCarTypeSettingBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * The app bar and toolbar are found by id in slots 2 and 3; the root at 0 and the RecyclerView
     * at 1 are found by tag.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;

    public final CoordinatorLayout rootLayout;

    public ReserveCarTypeSettingBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    public ReserveCarTypeSettingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the uiState flow.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[2], (RecyclerView) bindings[1], (Toolbar) bindings[3]);
        this.dirtyFlags = -1;
        this.recyclerView.setTag((Object) null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        VIEWS_WITH_IDS.put(Ids.appBarLayout, 2);
        VIEWS_WITH_IDS.put(Ids.toolbar, 3);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits are 1 flow, 2 model and 4 full refresh; mask 7 in executeBindings covers all
            // three, so any of them resets the list.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onUiStateChange((StateFlow) object, fieldId);
    }

    /**
     * Called when the registered flow emits; bit 1 makes the next pass reread its value.
     */
    private boolean onUiStateChange(StateFlow flow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setViewModel(ReserveCarTypeSettingActivityViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        StateFlow uiState;
        List list;
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReserveCarTypeSettingActivityViewModel model = this.viewModel;
        List list2 = null;
        // With a null model, a null flow or a null value, the list stays null and is still handed
        // to setItems.
        if ((dirtyFlags2 & 7) != 0) {
            if (model != null) {
                uiState = model.getUiState();
            } else {
                uiState = null;
            }
            // Local field 0 here is what onFieldChange expects, so later emissions reach
            // onUiStateChange.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiState);
            ReserveCarTypeSettingUiModel uiModel = uiState != null ? (ReserveCarTypeSettingUiModel) uiState.getValue() : null;
            if (uiModel != null) {
                list2 = uiModel.getCarTypeListItems();
            }
            list = list2;
        } else {
            list = null;
        }
        if ((dirtyFlags2 & 7) != 0) {
            CarTypeListBinder.setItems(this.recyclerView, list);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((ReserveCarTypeSettingActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
