/*
 * Binds a quick-setup slot dialog. The confirm and cancel buttons get debounced click actions from
 * the view model, and confirm is enabled only while selectedResolvedSlotLiveData holds true. That
 * LiveData is observed as local field 0: a change sets bit 0x1, setViewModel sets 0x2 and
 * invalidateAll sets 0x4. Click listeners use mask 0x6, so they are not reattached when only the
 * LiveData changes; the enabled state uses 0x7.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import jp.soldario.userapp.R;
import app.binding.util.ClickAction;
import app.binding.util.ViewClickKt;
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.dialog.ReserveOrderQuickSetupSlotViewModel;

public class QuickSetupSlotBinding extends QuickSetupSlotDialogBinding {
	
	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	@Nullable
	public static final SparseIntArray viewsWithIds;
	
	static {
		// Id-mapped views take slots 3 to 5; the root (0) and the two buttons (1, 2) are found by
		// tag.
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.quick_setup_slot_image, 3);
		viewsWithIds.put(R.id.quick_setup_slot_recycler_view, 4);
		viewsWithIds.put(R.id.quick_setup_slot_container, 5);
	}
	
	public long dirtyFlags = -1L;
	
	// views
	@NonNull
	public final ConstraintLayout rootLayout8;
	
	public QuickSetupSlotBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Six slots: the tagged root and buttons plus three id-mapped views.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
	}
	
	public QuickSetupSlotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Views are passed in the superclass's parameter order: container, the buttons, image,
		// recycler view.
		super(bindingComponent, root, 1
			, (ConstraintLayout) bindings[5]
			, (Button) bindings[1]
			, (Button) bindings[2]
			, (ImageView) bindings[3]
			, (RecyclerView) bindings[4]
		);
		// Only the tagged views have mapping tags to clear.
		this.cancelButton.setTag(null);
		this.confirmButton.setTag(null);
		this.rootLayout8 = (ConstraintLayout) bindings[0];
		this.rootLayout8.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x4 lies in both 0x6 and 0x7, so the first pass sets listeners and the enabled
			// state.
			dirtyFlags = 0x4L;
		}
		requestRebind();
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
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				// Field 0 is the selection LiveData; other ids are ignored.
				return onLiveDataChange((LiveData) object, fieldId);
		}
		return false;
	}
	
	public final boolean onLiveDataChange(
		LiveData<Boolean> object
		, int fieldId) {
		// fieldId 0 signals a new value; bit 0x1 re-evaluates only the enabled state.
		switch (fieldId) {
			case 0 :
			{
				synchronized (this) {
					dirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// The bits are taken and cleared atomically so a change during binding schedules
			// another pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		ClickAction viewModelConfirmAction = null;
		ClickAction viewModelCancelAction = null;
		// Stays null when there is no view model, no LiveData or no value yet.
		Boolean viewModelSelectedIsNotNullGetValue = null;
		LiveData viewModelSelectedIsNotNull = null;
		ReserveOrderQuickSetupSlotViewModel viewModel = this.viewModel;
		
		if ((dirtyFlags & 0x6L) != 0) {
			
			
			// Listeners are read only for a new view model or a full invalidate, not for a
			// LiveData change.
			if (viewModel != null) {
				// read viewModel.modifyListener
				viewModelConfirmAction = viewModel.getModifyListener();
				// read viewModel.backListener
				viewModelCancelAction = viewModel.getBackListener();
			}
		}
		if ((dirtyFlags & 0x7L) != 0) {
			
			
			if (viewModel != null) {
				// read viewModel.selectedResolvedSlotLiveData
				viewModelSelectedIsNotNull = viewModel.getSelectedResolvedSlotLiveData();
			}
			// Registers the LiveData as field 0, replacing any earlier one. Updates are delivered
			// only once a lifecycle owner is set on the binding.
			updateLiveDataRegistration(0, viewModelSelectedIsNotNull);
			
			
			if (viewModelSelectedIsNotNull != null) {
				// read viewModel.selectedResolvedSlotLiveData.getValue()
				viewModelSelectedIsNotNullGetValue = (Boolean) viewModelSelectedIsNotNull.getValue();
			}
		}
		if ((dirtyFlags & 0x7L) != 0) {
			// safeUnbox turns null into false, so confirm stays disabled until the LiveData holds
			// true. With no view model, the button is disabled.
			this.confirmButton.setEnabled(ViewDataBinding.safeUnbox(viewModelSelectedIsNotNullGetValue));
		}
		if ((dirtyFlags & 0x6L) != 0) {
			// Both listeners are set together; with a null view model, each receives a null
			// action.
			ViewClickKt.setDebouncedClickListener(this.cancelButton, viewModelCancelAction);
			ViewClickKt.setDebouncedClickListener(this.confirmButton, viewModelConfirmAction);
		}
	}
	
	@Override
	public void setViewModel(@Nullable ReserveOrderQuickSetupSlotViewModel Variable) {
		this.viewModel = Variable;
		synchronized (this) {
			// Bit 0x2 triggers both the listener branch and the LiveData branch.
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(85);
		super.requestRebind();
	}
	

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than viewModel.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((ReserveOrderQuickSetupSlotViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
