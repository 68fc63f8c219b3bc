/*
 * Binds an airport flat-rate destination list screen. The screen is a RecyclerView and a
 * ProgressBar inside a ConstraintLayout, driven by an adapter, an item decoration and a view model
 * whose uiState StateFlow is observed. Each setter stores its variable in the inherited field,
 * sets its dirty bit and requests a rebind. A uiState emission arrives through onFieldChange and
 * sets bit 0x1. executeBindings takes and clears the bits under the lock, then applies only the
 * parts whose bits are set. invalidateAll sets 0x10, which every mask in executeBindings includes,
 * so the first pass applies everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function1;
import app.airport.destination.AirportDestinationBindingsKt;
import app.airport.destination.AirportFlatRateDestinationAdapter;
import app.airport.destination.SeparatorItemDecoration;
import kotlinx.coroutines.flow.StateFlow;
import jp.soldario.userapp.view.edit_area.airport_flat_rate_destination.view_model.AirportFlatRateDestinationViewModel;

public class AirportDestinationListBinding extends AirportFlatRateDestinationBinding {
	
	/**
	 * No include tags are mapped, so mapBindings builds no child bindings for this layout.
	 */
	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	@Nullable
	public static final SparseIntArray viewsWithIds;
	
	static {
		// With no id map, mapBindings collects only the views carrying binding tags in the layout.
		viewsWithIds = null;
	}
	
	// bits: 0x1 ui state, 0x2 item decoration, 0x4 adapter, 0x8 view model, 0x10 all
	public long dirtyFlags = -1L;
	
	// views
	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final ProgressBar progressBar;
	
	public AirportDestinationListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// The array has three slots: 0 is the root ConstraintLayout, 1 the RecyclerView and 2 the
		// ProgressBar, as read by the constructor below.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
	}
	
	public AirportDestinationListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// One local field is reserved, index 0, for the uiState StateFlow registered in
		// executeBindings.
		super(bindingComponent, root, 1
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
		// Clears the tag that mapBindings used to locate this view, leaving the view's tag free.
		this.rootLayout.setTag(null);
		this.recyclerView = (RecyclerView) bindings[1];
		this.recyclerView.setTag(null);
		this.progressBar = (ProgressBar) bindings[2];
		this.progressBar.setTag(null);
		// Links this binding to the root view so it can later be looked up from the view.
		setRootTag(root);
		// Schedules the first full bind; until it runs, hasPendingBindings reports true.
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, because 0x10 is part of every mask and already forces a
			// full rebind.
			dirtyFlags = 0x10L;
		}
		// Schedules executeBindings instead of running it here.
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
		// Only local field 0, the uiState flow, is observed; any other id is reported as not
		// handled.
		switch (localFieldId) {
			case 0 :
				return onLiveResultChange((StateFlow) object, fieldId);
		}
		return false;
	}
	
	public final boolean onLiveResultChange(
		StateFlow object
		, int fieldId) {
		// fieldId 0 means the flow's value itself changed. Bit 0x1 makes the next pass re-read
		// uiState, the list and the loading flag, and returning true requests that pass.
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
		// The bits are copied and cleared atomically. A change arriving during the bind then sets
		// fresh bits and causes another pass instead of being lost.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// These defaults apply when the view model or its state is null: an empty list (null) and
		// a hidden progress bar, since loading stays false and maps to GONE.
		int liveUiStateVisibility = 0;
		List liveUiStateUiModels = null;
		AirportFlatRateDestinationViewModel.ViewState androidxDatabindingViewDataBindingSafeUnboxLiveUiStateGetValue = null;
		StateFlow liveUiState = null;
		SeparatorItemDecoration itemDecoration = this.itemDecoration;
		AirportFlatRateDestinationAdapter adapter = this.adapter;
		Function1 actionListener = null;
		AirportFlatRateDestinationViewModel viewModel = this.viewModel;
		boolean androidxDatabindingViewDataBindingSafeUnboxLiveUiStateGetValueLoading = false;
		
		// 0x19 covers a uiState emission, a new view model, or a full invalidate.
		if ((dirtyFlags & 0x19L) != 0) {
			
			
			// The action is re-read only for a new view model or a full invalidate, not on every
			// uiState emission.
			if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
				// read viewModel.action
				actionListener = viewModel.getAction();
			}
			
			
			if (viewModel != null) {
				// read viewModel.uiState
				liveUiState = viewModel.getUiState();
			}
			// Registers the flow as local field 0, replacing any earlier one; a null flow drops
			// the previous observation.
			ViewDataBindingKtx.updateStateFlowRegistration(this, 0, liveUiState);
			
			
			if (liveUiState != null) {
				// read viewModel.uiState.value
				androidxDatabindingViewDataBindingSafeUnboxLiveUiStateGetValue = (AirportFlatRateDestinationViewModel.ViewState) liveUiState.getValue();
			}
			
			
			if (androidxDatabindingViewDataBindingSafeUnboxLiveUiStateGetValue != null) {
				// read viewModel.uiState.value.uiModels
				liveUiStateUiModels = androidxDatabindingViewDataBindingSafeUnboxLiveUiStateGetValue.getUiModels();
				// read viewModel.uiState.value.isLoading
				androidxDatabindingViewDataBindingSafeUnboxLiveUiStateGetValueLoading = androidxDatabindingViewDataBindingSafeUnboxLiveUiStateGetValue.isLoading();
			}
			if ((dirtyFlags & 0x19L) != 0) {
				if (androidxDatabindingViewDataBindingSafeUnboxLiveUiStateGetValueLoading) {
					dirtyFlags |= 0x40L;
				} else {
					dirtyFlags |= 0x20L;
				}
			}
			
			
			// read viewModel.uiState.value.isLoading ? View.VISIBLE : View.GONE
			liveUiStateVisibility = (androidxDatabindingViewDataBindingSafeUnboxLiveUiStateGetValueLoading) ? android.view.View.VISIBLE : android.view.View.GONE;
		}
		// 0x14 covers a new adapter or a full invalidate.
		if ((dirtyFlags & 0x14L) != 0) {
			this.recyclerView.setAdapter(adapter);
		}
		// 0x12 covers a new item decoration or a full invalidate.
		if ((dirtyFlags & 0x12L) != 0) {
			AirportDestinationBindingsKt.addItemDecoration(this.recyclerView, itemDecoration);
		}
		if ((dirtyFlags & 0x18L) != 0) {
			// A null view model passes a null listener to the RecyclerView binding adapter.
			AirportDestinationBindingsKt.setAction(this.recyclerView, actionListener);
		}
		// The list and the progress visibility share one mask. For example, a value with isLoading
		// true shows the bar as VISIBLE alongside its uiModels, and a null value submits null with
		// the bar GONE.
		if ((dirtyFlags & 0x19L) != 0) {
			AirportDestinationBindingsKt.submitList2(this.recyclerView, liveUiStateUiModels);
			this.progressBar.setVisibility(liveUiStateVisibility);
		}
	}
	
	@Override
	public void setItemDecoration(@Nullable SeparatorItemDecoration Variable) {
		// The field is stored before the bit is set, so the rebind it triggers reads the new
		// decoration.
		this.itemDecoration = Variable;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(14);
		super.requestRebind();
	}
	
	@Override
	public void setAdapter(@Nullable AirportFlatRateDestinationAdapter Variable) {
		// Same order as the other setters: store, mark bit 0x4, notify, then schedule a rebind.
		this.adapter = Variable;
		synchronized (this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}
	
	@Override
	public void setViewModel(@Nullable AirportFlatRateDestinationViewModel Variable) {
		// Bit 0x8 reaches every branch of executeBindings through masks 0x19 and 0x18.
		this.viewModel = Variable;
		synchronized (this) {
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(85);
		super.requestRebind();
	}
	

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this layout does not declare. A variable of the wrong type fails
        // at the cast with a ClassCastException.
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.adapter == variableId) {
            setAdapter((AirportFlatRateDestinationAdapter) variable);
        } else if (jp.soldario.userapp.BR.itemDecoration == variableId) {
            setItemDecoration((SeparatorItemDecoration) variable);
        } else if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((AirportFlatRateDestinationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
