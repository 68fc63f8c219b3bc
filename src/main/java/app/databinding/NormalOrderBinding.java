/*
 * Drives a normal-order fragment's ViewPager2 from its view model. executeBindings reads
 * viewModel.state, observes that StateFlow as local field 0, takes the current page from its value
 * and passes it to ImageBindings.setPage. Bit 0x1 marks a state emission, 0x2 a new view model and
 * 0x4 a full invalidate. The single mask 0x7 covers all three, so any change re-runs the whole
 * chain.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.viewpager2.widget.ViewPager2;

import app.pager.ImageBindings;
import kotlinx.coroutines.flow.StateFlow;
import jp.soldario.userapp.view.top.normal_order.NormalOrderFragmentUiModel;
import jp.soldario.userapp.view.top.normal_order.NormalOrderFragmentViewModel;
import jp.soldario.userapp.view.top.normal_order.NormalOrderPage;

public class NormalOrderBinding extends NormalOrderFragmentBinding {
	
	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	@Nullable
	public static final SparseIntArray viewsWithIds;
	
	static {
		// Both views are found by binding tags, so no id map is needed.
		viewsWithIds = null;
	}
	
	public long dirtyFlags = -1L;
	
	public NormalOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Two slots: 0 is the root ConstraintLayout and 1 the ViewPager2.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
	}
	
	public NormalOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// One local field, index 0, is reserved for the state flow.
		super(bindingComponent, root, 1
			, (ConstraintLayout) bindings[0]
			, (ViewPager2) bindings[1]
		);
		// Clears the mapping tags now that both views are held by the superclass fields.
		this.rootLayout.setTag(null);
		this.viewPager.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigning 0x4 replaces any pending bits; 0x4 alone falls inside mask 0x7 and forces
			// the full chain.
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
		// Only field 0, the state flow, is observed; other ids return false.
		switch (localFieldId) {
			case 0 :
				return onLiveResultChange((StateFlow) object, fieldId);
		}
		return false;
	}
	
	private boolean onLiveResultChange(
		StateFlow object
		, int fieldId) {
		// fieldId 0 means the flow's value changed; bit 0x1 makes the next pass re-read the page.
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
			// Copy-and-clear under the lock keeps a concurrent change from being dropped; it sets
			// new bits for a later pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		NormalOrderPage androidxDatabindingViewDataBindingSafeUnboxLivePageGetValue = null;
		NormalOrderFragmentViewModel viewModel = this.viewModel;
		StateFlow livePage = null;
		NormalOrderFragmentUiModel androidxDatabindingViewDataBindingSafeUnbox = null;
		
		if ((dirtyFlags & 0x7L) != 0) {
			
			
			if (viewModel != null) {
				// read viewModel.state
				livePage = viewModel.getState();
			}
			// Registers the current flow as field 0, replacing any earlier one; null stops
			// observing.
			ViewDataBindingKtx.updateStateFlowRegistration(this, 0, livePage);
			
			
			if (livePage != null) {
				// read viewModel.state.value
				androidxDatabindingViewDataBindingSafeUnbox = (NormalOrderFragmentUiModel) livePage.getValue();
			}
			
			
			// If the view model, the flow or its value is null, the page stays null.
			if (androidxDatabindingViewDataBindingSafeUnbox != null) {
				// read viewModel.state.value.page
				androidxDatabindingViewDataBindingSafeUnboxLivePageGetValue = androidxDatabindingViewDataBindingSafeUnbox.getNormalOrderCurrentPage();
			}
		}
		if ((dirtyFlags & 0x7L) != 0) {
			// Always runs on a pass because every bit is in 0x7; setPage may receive null.
			ImageBindings.setPage(this.viewPager, androidxDatabindingViewDataBindingSafeUnboxLivePageGetValue);
		}
	}
	
	@Override
	public void setViewModel(@Nullable NormalOrderFragmentViewModel Variable) {
		this.viewModel = Variable;
		synchronized (this) {
			// Bit 0x2 makes the next pass re-read the state flow from the new view model.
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
            setViewModel((NormalOrderFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
