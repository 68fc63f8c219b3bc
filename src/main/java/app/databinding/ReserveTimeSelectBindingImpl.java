/*
 * Drives the reservation time-selection screen from ReserveBeforeOrderTimeSelectFragmentViewModel.
 * Setting the view model marks a dirty bit, executeBindings subscribes to the view model's
 * StateFlow UI model, and each emitted value comes back through onFieldChange as another dirty bit
 * and rebind. Each pass turns the UI model's service-area flag, header state and slide-bar state
 * into the icon and header of the included icon-title binding and into the text, thumb icon,
 * button and help settings of the SlideBar. Two cached Function0 listeners forward button and help
 * clicks to the view model.
 */
package app.databinding;

import androidx.appcompat.content.res.AppCompatResources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.di2.ResourceIds2;
import app.di2.ResourceIds3;
import app.di2.ResourceIds4;
import app.ride.map.Slidable;
import app.ui.slidebar.SlideBarKt;
import jp.soldario.userapp.domain.model.ui.HeaderState;
import jp.soldario.userapp.view.custom_view.slidebar.SlideBar;
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.ReserveBeforeOrderTimeSelectFragmentViewModel;
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.ReserveBeforeOrderTimeSelectUiModel;

public class ReserveTimeSelectBindingImpl extends ReserveTimeSelectBinding  {

	@Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // The layout has seven binding slots. The icon-title include sits inside the view in slot 2
    // and its binding takes slot 3. Views with IDs take slots 4 to 6, slot 0 is the root and slot
    // 1 is the SlideBar.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(2, new String[] {"include_image_text"}, new int[] {3}, new int[] {ResourceIds4.layoutImageText});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds3.content, 4);
    sViewsWithIds.put(ResourceIds3.emptyText, 5);
    sViewsWithIds.put(ResourceIds3.timeList, 6);
  }

	@NonNull
  public final ConstraintLayout root;
	/**
	 * Bits: 0x1 means the included binding reported a change, 0x2 means the UI model StateFlow
	 * emitted, 0x4 means a new view model and 0x8 means a full invalidation.
	 */
	public long dirtyFlags = -1L;
	/**
	 * Listener objects are created once and re-pointed at the current view model on each rebind,
	 * so the SlideBar keeps receiving the same instances.
	 */
	public TimeSelectCommand primaryCallback;
	public TimeSelectAltCommand secondaryCallback;

	public ReserveTimeSelectBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

	public ReserveTimeSelectBindingImpl(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {

			// A local field count of 2 gives field 0 to the included binding and field 1 to the UI
			// model StateFlow, which match the cases in onFieldChange.
			super(bindingComponent, root, 2
			, (ConstraintLayout) bindings[4]
			, (ConstraintLayout) bindings[2]
			, (IconTitleBinding) bindings[3]
			, (SlideBar) bindings[1]
			, (RecyclerView) bindings[6]
			, (AppCompatTextView) bindings[5]
			);

		this.footer.setTag(null);
		// Registers the include as a child of this binding, which then runs it from
		// executeBindings.
		setContainedBinding(this.includedImageText);

		this.slideBar.setTag(null);
		this.root = (ConstraintLayout) bindings[0];
		this.root.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0)
				return true;
		}
		// Pending work in the included binding counts too, so a caller waiting for bindings also
		// waits for the include.
		if (this.includedImageText.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x8L;
		}
		// Invalidating the include as well makes both bindings redraw fully on the next pass.
		includedImageText.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Returning true makes ViewDataBinding schedule a rebind. In both handlers only fieldId 0
		// sets a bit; other field IDs return false and are ignored.
		switch (localFieldId) {
			case 0:
				return onIncludeChanged((IconTitleBinding) object, fieldId);
			case 1:
				return onStateChanged((kotlinx.coroutines.flow.StateFlow) object, fieldId);
		}
		return false;
	}
	private boolean onIncludeChanged(IconTitleBinding Include, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
					this.dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onStateChanged(kotlinx.coroutines.flow.StateFlow state, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
					this.dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// The include gets the same lifecycle owner, so observers in both bindings follow the same
		// lifecycle.
		includedImageText.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public void setViewModel(@Nullable ReserveBeforeOrderTimeSelectFragmentViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(85);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		ReserveBeforeOrderTimeSelectFragmentViewModel viewModel = this.viewModel;
		// 0xe covers the StateFlow, view-model and invalidation bits. A change reported only by
		// the include (0x1) skips all recomputation and just lets the include execute at the end.
		long uiModelDirty = dirtyFlags & 0xeL;
		Slidable.SlidableWithButton.ButtonSpec buttonSpec = null;
		Drawable icon = null;
		TimeSelectCommand timeSelectCommand;
		TimeSelectAltCommand timeSelectAltCommand;
		String slideBarText;
		boolean buttonEnabled;
		HeaderState headerState;
		boolean buttonVisible;
		boolean imageVisible;
		int iconRes;
		String buttonLabel;

		if (uiModelDirty != 0L) {
			// listeners are only rebound when the view model itself changed
			if ((dirtyFlags & 0xcL) != 0L && viewModel != null) {
				TimeSelectCommand command = primaryCallback;
				if (command == null) {
					command = new TimeSelectCommand();
					primaryCallback = command;
				}
				// bind returns null only for a null view model. Here the view model is non-null,
				// so the cached instance comes back pointing at it.
				timeSelectCommand = command.bind(viewModel);
				TimeSelectAltCommand altCommand = secondaryCallback;
				if (altCommand == null) {
					altCommand = new TimeSelectAltCommand();
					secondaryCallback = altCommand;
				}
				timeSelectAltCommand = altCommand.bind(viewModel);
			} else {
				timeSelectCommand = null;
				timeSelectAltCommand = null;
			}

			kotlinx.coroutines.flow.StateFlow uiModelState;
			if (viewModel != null) {
				uiModelState = viewModel.getUiModel();
			} else {
				uiModelState = null;
			}
			// Moves the observer on local field 1 to the current StateFlow, or drops it when the
			// view model is null. Later emissions then arrive in onStateChanged and set 0x2.
			ViewDataBindingKtx.updateStateFlowRegistration(this, 1, uiModelState);
			ReserveBeforeOrderTimeSelectUiModel item;
			if (uiModelState != null) {
				// The current value is read directly, so the first pass after setViewModel already
				// shows the latest UI model without waiting for an emission.
				item = (ReserveBeforeOrderTimeSelectUiModel) uiModelState.getValue();
			} else {
				item = null;
			}

			boolean isServiceArea;
			Slidable slideBarState;
			if (item != null) {
				isServiceArea = item.isServiceArea();
				slideBarState = item.getSlideBarState();
				headerState = item.getDeparturePlaceText();
			} else {
				headerState = null;
				slideBarState = null;
				// With no UI model every input falls back to false, null or 0, so the header item
				// is null and the slide-bar state is absent.
				isServiceArea = false;
			}
			if (uiModelDirty != 0L) {
				dirtyFlags |= isServiceArea ? 0x20L : 0x10L;
			}
			// Example: isServiceArea true picks ResourceIds2.iconSelected, while false or a
			// missing model picks iconUnselected. The drawable becomes the included binding's
			// icon.
			icon = AppCompatResources.getDrawable(getRoot().getContext(), isServiceArea ? ResourceIds2.iconSelected : ResourceIds2.iconUnselected);

			Slidable.ImageSpec imageSpec;
			if (slideBarState != null) {
				iconRes = slideBarState.getIconRes();
				buttonSpec = slideBarState.getButtonSpec();
				imageSpec = slideBarState.getImage();
				slideBarText = slideBarState.getText(getRoot().getContext());
			} else {
				slideBarText = null;
				imageSpec = null;
				iconRes = 0;
			}

			int labelRes;
			// buttonSpec stays null whenever the slide-bar state is null, because it is only
			// assigned in the branch above.
			if (buttonSpec != null) {
				buttonVisible = buttonSpec.isVisible();
				buttonEnabled = buttonSpec.isEnabled();
				labelRes = buttonSpec.getButtonTextRes();
			} else {
				buttonVisible = false;
				labelRes = 0;
				buttonEnabled = false;
			}
			imageVisible = imageSpec != null ? imageSpec.isVisible() : false;
			buttonLabel = getRoot().getContext().getString(labelRes);
		} else {
			headerState = null;
			buttonLabel = null;
			slideBarText = null;
			timeSelectCommand = null;
			timeSelectAltCommand = null;
			buttonVisible = false;
			imageVisible = false;
			iconRes = 0;
			buttonEnabled = false;
		}

		// This is the same mask as uiModelDirty, so the views are written exactly when the values
		// above were computed.
		if ((dirtyFlags & 0xeL) != 0) {
			this.includedImageText.setIcon(icon);
			this.includedImageText.setItem(headerState);
			SlideBarKt.setButtonText(this.slideBar, buttonLabel);
			SlideBarKt.setThumbIcon(this.slideBar, iconRes);
			SlideBarKt.setIsEnabledButton(this.slideBar, buttonEnabled);
			SlideBarKt.setShowButton(this.slideBar, buttonVisible);
			SlideBarKt.setShowHelp(this.slideBar, imageVisible);
			SlideBarKt.setText(this.slideBar, slideBarText);
		}
		// Example: a StateFlow emission gives flags 0x2. 0x2 & 0xe refreshes the slide bar and
		// header, but 0x2 & 0xc is zero, so the listeners set earlier stay in place even though
		// the local listener variables are null.
		if ((dirtyFlags & 0xcL) != 0) {
			SlideBarKt.setButtonClickListener(this.slideBar, timeSelectCommand);
			SlideBarKt.setHelpClickListener(this.slideBar, timeSelectAltCommand);
		}
		// Runs the include's own pending bindings after its icon and item were set, within the
		// same pass.
		ViewDataBinding.executeBindingsOn(this.includedImageText);
	}

	// Listener Stub Implementations

	public static class TimeSelectCommand implements kotlin.jvm.functions.Function0 {

        public ReserveBeforeOrderTimeSelectFragmentViewModel viewModel;

        @Override
        public kotlin.Unit invoke() {
            // Relies on bind having stored a non-null view model, which is the only case in which
            // the binding hands this instance to the SlideBar. The return value is null rather
            // than Unit.INSTANCE.
            viewModel.onClickNext();
            return null;
        }

        public ReserveTimeSelectBindingImpl.TimeSelectCommand bind(ReserveBeforeOrderTimeSelectFragmentViewModel vm) {

            this.viewModel = vm;
            // Returning null for a null view model lets a caller clear the listener with the same
            // call that would install it.
            return (vm == null) ? null : this;
        }
	}

	public static class TimeSelectAltCommand implements kotlin.jvm.functions.Function0 {

        public ReserveBeforeOrderTimeSelectFragmentViewModel viewModel;

        @Override
        public kotlin.Unit invoke() {
            // Same contract as TimeSelectCommand, but forwards help-icon clicks.
            viewModel.onClickHelpIcon();
            return null;
        }

        public ReserveTimeSelectBindingImpl.TimeSelectAltCommand bind(ReserveBeforeOrderTimeSelectFragmentViewModel vm) {

            this.viewModel = vm;
            return (vm == null) ? null : this;
        }
	}

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the view model ID is accepted; any other ID returns false.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((ReserveBeforeOrderTimeSelectFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
