/*
 * Binds a receipt request form to a MultipleReceiptActivityViewModel. setViewModel marks a dirty
 * bit and requests a rebind. executeBindings then subscribes to the model's uiState StateFlow and
 * copies its current MultipleReceiptsUiState into two edit texts, several text views, two
 * selectable groups, a progress container and the submit button. Emissions of the flow return
 * through onFieldChange and mark only the state bit. Edits in the two inputs reach the model
 * through afterTextChanged, and clicks reach it through seven cached ClickAction callbacks, each
 * rebound to the current model. The bits of mDirtyFlags, taken under the instance lock, decide
 * which of these steps each pass repeats.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import app.ui.viewmodel.ViewAdapters;
import app.binding.callback.ButtonClickListener;
import app.binding.util.ClickAction;
import app.binding.util.ViewClickKt;
import app.di2.ResourceIds3;
import app.map.state.TextViewExtKt;
import jp.soldario.userapp.domain.model.ui.Text;
import jp.soldario.userapp.view.history.ui_model.MultipleReceiptsUiState;
import jp.soldario.userapp.viewmodel.history.MultipleReceiptActivityViewModel;
import kotlinx.coroutines.flow.StateFlow;

public class MultipleReceiptActivityBinding extends MultipleReceiptBinding implements ButtonClickListener.ClickCallback {

	public static final ViewDataBinding.IncludedLayouts includes = null;
	public static final SparseIntArray sViewsWithIds;

	static {
		// Views that have ids but no expressions use slots 12 to 28. The bound views use slots 1
		// to 11, and slot 0 is the root.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(ResourceIds3.resIdLowerY, 12);
		sViewsWithIds.put(ResourceIds3.resIdWa, 13);
		sViewsWithIds.put(ResourceIds3.resIdLowerL9, 14);
		sViewsWithIds.put(ResourceIds3.resIdP2, 15);
		sViewsWithIds.put(ResourceIds3.resIdLowerQ, 16);
		sViewsWithIds.put(ResourceIds3.resIdLowerR, 17);
		sViewsWithIds.put(ResourceIds3.resIdLowerP, 18);
		sViewsWithIds.put(ResourceIds3.resIdLowerD6, 19);
		sViewsWithIds.put(ResourceIds3.resIdLowerE6, 20);
		sViewsWithIds.put(ResourceIds3.resIdLowerC6, 21);
		sViewsWithIds.put(ResourceIds3.resIdLowerB6, 22);
		sViewsWithIds.put(ResourceIds3.resIdR7, 23);
		sViewsWithIds.put(ResourceIds3.resIdP7, 24);
		sViewsWithIds.put(ResourceIds3.resIdQ7, 25);
		sViewsWithIds.put(ResourceIds3.resIdO7, 26);
		sViewsWithIds.put(ResourceIds3.resIdP8, 27);
		sViewsWithIds.put(ResourceIds3.resIdO8, 28);
	}

	/**
	 * Cached click callbacks, created lazily in executeBindings. Each new view model is rebound
	 * into the same instance rather than a new one being allocated.
	 */
	public CalcActionCallback calcActionCallback;
	public ConfirmActionCallback confirmActionCallback;
	public CancelActionCallback cancelActionCallback;
	public RetryActionCallback retryActionCallback;
	public DeleteActionCallback deleteActionCallback;
	public SaveActionCallback saveActionCallback;
	public CloseActionCallback closeActionCallback;

	/**
	 * Dirty bits: 0x1 means the uiState flow emitted, 0x2 means a view model was set, and 0x4
	 * means a full invalidation. The -1 start is replaced by invalidateAll in the constructor.
	 */
	public long mDirtyFlags = -1L;

	public final CoordinatorLayout rootLayout;

	// callbacks
	public final TextViewBindingAdapter.AfterTextChanged editTextListener;
	/**
	 * Despite its name, this is the text watcher for secondInput, with source id 2, not a click
	 * handler.
	 */
	public final TextViewBindingAdapter.AfterTextChanged buttonListener;

	public MultipleReceiptActivityBinding(DataBindingComponent bindingComponent, View root) {
		// 29 slots: the root at 0, bound views at 1 to 11, and plain id views at 12 to 28.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, includes, sViewsWithIds));
	}

	public MultipleReceiptActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Reserves one local observable field, id 0, which executeBindings points at the uiState
		// StateFlow.
		super(bindingComponent, root, 1, (ConstraintLayout) bindings[18], (AppCompatEditText) bindings[1], (ConstraintLayout) bindings[16], (TextView) bindings[17],
				(AppBarLayout) bindings[12], (FrameLayout) bindings[2], (FrameLayout) bindings[4], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[5],
				(View) bindings[22], (ConstraintLayout) bindings[21], (AppCompatEditText) bindings[3], (ConstraintLayout) bindings[19], (AppCompatTextView) bindings[20],
				(AppCompatTextView) bindings[26], (MaterialButton) bindings[6], (ConstraintLayout) bindings[24], (AppCompatTextView) bindings[25], (AppCompatTextView) bindings[23],
				(MaterialButton) bindings[7], (FrameLayout) bindings[11], (ConstraintLayout) bindings[28], (AppCompatTextView) bindings[27], (ScrollView) bindings[14],
				(ConstraintLayout) bindings[8], (ConstraintLayout) bindings[9], (MaterialButton) bindings[10], (Toolbar) bindings[13]);
		// Clears the layout tags by which mapBindings located these bound views.
		this.firstInput.setTag(null);
		this.container.setTag(null);
		this.innerContainer.setTag(null);
		this.headerSubtitle.setTag(null);
		this.secondInput.setTag(null);
		this.rootLayout = (CoordinatorLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.secondInputButton.setTag(null);
		this.optionButton.setTag(null);
		this.bottomContainer.setTag(null);
		this.contentLayout.setTag(null);
		this.footerLayout.setTag(null);
		this.submitButton.setTag(null);
		setRootTag(root);
		// listeners
		editTextListener = new ButtonClickListener(this, 1);
		buttonListener = new ButtonClickListener(this, 2);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Sets only 0x4, which also falls inside the 0x7 and 0x6 masks. The next pass
			// therefore refreshes every view, rebinds all click callbacks and reinstalls the text
			// watchers.
			mDirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				// Local field 0 is the StateFlow registered in executeBindings, so its emissions
				// arrive here.
				return onReceiptsChanged((StateFlow) object, fieldId);
		}
		return false;
	}

	private boolean onReceiptsChanged(StateFlow uiStateFlow, int fieldId) {
		// Only fieldId 0, meaning the flow produced a new value, sets 0x1. That bit triggers the
		// state block but not the click or watcher blocks.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setViewModel(MultipleReceiptActivityViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			// Bit 0x2 makes the next pass rebind the click callbacks and re-read uiState from the
			// new model.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(85);
		super.requestRebind();
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void afterTextChanged(int sourceId, Editable s) {
		switch (sourceId) {
			case 1: {
				// localize variables for thread safety
				MultipleReceiptActivityViewModel it2 = this.viewModel;
				if (it2 != null) {
					// Addressee edits come from firstInput.
					it2.addresseeAfterTextChanged(s);
				}
				break;
			}
			case 2: {
				MultipleReceiptActivityViewModel it = this.viewModel;
				if (it != null) {
					// Mail address edits come from secondInput. No break is needed because this is
					// the last case.
					it.mailAddressAfterTextChanged(s);
				}
			}
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Takes a snapshot and clears the flags under the lock, so a change flagged during
			// this pass sets new bits and gets its own rebind.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// localize variables for thread safety
		int progressVisibility = 0;
		Text periodFromText = null;
		CharSequence addressee = null;
		Text periodToText = null;
		CharSequence mailAddress = null;
		MultipleReceiptsUiState.ReceiptType receiptType = null;
		MultipleReceiptActivityViewModel viewModel = this.viewModel;
		Text inputErrorMessage = null;
		CalcActionCallback calcAction = null;
		ConfirmActionCallback confirmAction = null;
		CancelActionCallback cancelAction = null;
		RetryActionCallback retryAction = null;
		DeleteActionCallback deleteAction = null;
		SaveActionCallback saveAction = null;
		CloseActionCallback closeAction = null;
		boolean isSendEmailButtonEnabled = false;
		boolean isStandard = false;
		boolean isReissue = false;
		// Example: setViewModel right after construction leaves 0x4|0x2 = 0x6, so every block
		// runs. A later flow emission leaves 0x1, so only the state values are re-read and
		// applied.
		boolean diff0 = (dirtyFlags & 0x7L) != 0;
		if (diff0) {
			// With a null view model, the action locals stay null and the 0x6 block below passes
			// null for every click listener.
			if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
				// one cached callback instance per action, rebound to the current view model
				CalcActionCallback calcCallback = this.calcActionCallback;
				if (calcCallback == null) {
					calcCallback = new CalcActionCallback();
					this.calcActionCallback = calcCallback;
				}
				// bindViewModel stores the model and returns the callback itself when the model is
				// non-null, otherwise null.
				calcAction = calcCallback.bindViewModel(viewModel);
				ConfirmActionCallback confirmCallback = this.confirmActionCallback;
				if (confirmCallback == null) {
					confirmCallback = new ConfirmActionCallback();
					this.confirmActionCallback = confirmCallback;
				}
				confirmAction = confirmCallback.bindViewModel(viewModel);
				CancelActionCallback cancelCallback = this.cancelActionCallback;
				if (cancelCallback == null) {
					cancelCallback = new CancelActionCallback();
					this.cancelActionCallback = cancelCallback;
				}
				cancelAction = cancelCallback.bindViewModel(viewModel);
				RetryActionCallback retryCallback = this.retryActionCallback;
				if (retryCallback == null) {
					retryCallback = new RetryActionCallback();
					this.retryActionCallback = retryCallback;
				}
				retryAction = retryCallback.bindViewModel(viewModel);
				DeleteActionCallback deleteCallback = this.deleteActionCallback;
				if (deleteCallback == null) {
					deleteCallback = new DeleteActionCallback();
					this.deleteActionCallback = deleteCallback;
				}
				deleteAction = deleteCallback.bindViewModel(viewModel);
				SaveActionCallback saveCallback = this.saveActionCallback;
				if (saveCallback == null) {
					saveCallback = new SaveActionCallback();
					this.saveActionCallback = saveCallback;
				}
				saveAction = saveCallback.bindViewModel(viewModel);
				CloseActionCallback closeCallback = this.closeActionCallback;
				if (closeCallback == null) {
					closeCallback = new CloseActionCallback();
					this.closeActionCallback = closeCallback;
				}
				closeAction = closeCallback.bindViewModel(viewModel);
			}

			// read MultipleReceiptActivityViewModel.uiState
			StateFlow receipts = null;
			if (viewModel != null) {
				receipts = viewModel.getUiState();
			}
			// Points observable slot 0 at the current flow so its emissions reach
			// onReceiptsChanged. This runs on every state pass because a new view model brings a
			// new flow.
			ViewDataBindingKtx.updateStateFlowRegistration(this, 0, receipts);
			// read MultipleReceiptActivityViewModel.uiState.getValue()
			MultipleReceiptsUiState value = null;
			if (receipts != null) {
				// A null flow or null value leaves every local at its default: null texts, false
				// flags and visibility 0.
				value = (MultipleReceiptsUiState) receipts.getValue();
			}

			if (value != null) {
				// read MultipleReceiptActivityViewModel.uiState.value.inputErrorMessage
				inputErrorMessage = value.getInputErrorMessage();
				// read MultipleReceiptActivityViewModel.uiState.value.addressee
				addressee = value.getAddressee();
				// read MultipleReceiptActivityViewModel.uiState.value.periodToText
				periodToText = value.getPeriodToText();
				// read MultipleReceiptActivityViewModel.uiState.value.mailAddress
				mailAddress = value.getMailAddress();
				// read MultipleReceiptActivityViewModel.uiState.value.sendEmailButtonEnabled
				isSendEmailButtonEnabled = value.getSendEmailButtonEnabled();

				// read MultipleReceiptActivityViewModel.uiState.value.receiptType
				receiptType = value.getReceiptType();
				// read MultipleReceiptActivityViewModel.uiState.value.progressVisibility
				progressVisibility = value.getProgressVisibility();
				// read MultipleReceiptActivityViewModel.uiState.value.periodFromText
				periodFromText = value.getPeriodFromText();
			}

			// Both flags stay false when no receipt type is set, so neither group is selected.
			if (receiptType != null) {
				// read MultipleReceiptActivityViewModel.uiState.value.receiptType.status
				isStandard = receiptType.isStandard();
				// read MultipleReceiptActivityViewModel.uiState.value.receiptType.saveR
				isReissue = receiptType.isReissue();
			}
		}
		if (diff0) {
			// firstInput shows the addressee, headerSubtitle the input error message, secondInput
			// the mail address, and the two period buttons the from and to texts.
			TextViewBindingAdapter.setText(this.firstInput, addressee);
			TextViewExtKt.applyText(this.headerSubtitle, inputErrorMessage);
			TextViewBindingAdapter.setText(this.secondInput, mailAddress);
			TextViewExtKt.applyText(this.secondInputButton, periodFromText);
			TextViewExtKt.applyText(this.optionButton, periodToText);
			// progressVisibility is passed straight through as a View visibility constant.
			this.bottomContainer.setVisibility(progressVisibility);
			// contentLayout is selected for a standard receipt and footerLayout for a reissue.
			ViewAdapters.setGroupSelected(this.contentLayout, isStandard);
			ViewAdapters.setGroupSelected(this.footerLayout, isReissue);
			this.submitButton.setEnabled(isSendEmailButtonEnabled);
		}
		// Watchers are installed only on a full invalidation. Flow emissions and setViewModel
		// never reinstall them.
		if ((dirtyFlags & 0x4L) != 0) {
			TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, editTextListener, null);
			TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, buttonListener, null);
		}
		// Click wiring: container clears the addressee, innerContainer clears the mail address,
		// secondInputButton and optionButton pick the period from and to, contentLayout and
		// footerLayout pick the order and premium receipt types, and submitButton sends the mail.
		if ((dirtyFlags & 0x6L) != 0) {
			ViewClickKt.setDebouncedClickListener(this.container, deleteAction);
			ViewClickKt.setDebouncedClickListener(this.innerContainer, closeAction);
			ViewClickKt.setDebouncedClickListener(this.secondInputButton, cancelAction);
			ViewClickKt.setDebouncedClickListener(this.optionButton, confirmAction);
			ViewClickKt.setDebouncedClickListener(this.contentLayout, saveAction);
			ViewClickKt.setDebouncedClickListener(this.footerLayout, calcAction);
			ViewClickKt.setDebouncedClickListener(this.submitButton, retryAction);
		}
	}
	// Listener Stub Implementations
	public static class CancelActionCallback implements ClickAction {
		/**
		 * Set by bindViewModel. perform dereferences it unchecked, because bindViewModel hands out
		 * the callback only when the model is non-null.
		 */
		public MultipleReceiptActivityViewModel viewModel;

		public CancelActionCallback bindViewModel(MultipleReceiptActivityViewModel viewModel) {
			this.viewModel = viewModel;
			return viewModel == null ? null : this;
		}

		@Override
		public void perform() {
			// Fired from secondInputButton.
			viewModel.onClickPeriodFrom();
		}
	}

	public static class ConfirmActionCallback implements ClickAction {
		public MultipleReceiptActivityViewModel viewModel;

		public ConfirmActionCallback bindViewModel(MultipleReceiptActivityViewModel viewModel) {
			this.viewModel = viewModel;
			return viewModel == null ? null : this;
		}

		@Override
		public void perform() {
			// Fired from optionButton.
			viewModel.onClickPeriodTo();
		}
	}

	public static class CalcActionCallback implements ClickAction {
		public MultipleReceiptActivityViewModel viewModel;

		public CalcActionCallback bindViewModel(MultipleReceiptActivityViewModel viewModel) {
			this.viewModel = viewModel;
			return viewModel == null ? null : this;
		}

		@Override
		public void perform() {
			// Fired from footerLayout.
			viewModel.onClickReceiptTypePremium();
		}
	}

	public static class DeleteActionCallback implements ClickAction {
		public MultipleReceiptActivityViewModel viewModel;

		public DeleteActionCallback bindViewModel(MultipleReceiptActivityViewModel viewModel) {
			this.viewModel = viewModel;
			return viewModel == null ? null : this;
		}

		@Override
		public void perform() {
			// Fired from container.
			viewModel.onClickClearAddressee();
		}
	}

	public static class SaveActionCallback implements ClickAction {
		public MultipleReceiptActivityViewModel viewModel;

		public SaveActionCallback bindViewModel(MultipleReceiptActivityViewModel viewModel) {
			this.viewModel = viewModel;
			return viewModel == null ? null : this;
		}

		@Override
		public void perform() {
			// Fired from contentLayout.
			viewModel.onClickReceiptTypeOrder();
		}
	}

	public static class RetryActionCallback implements ClickAction {
		public MultipleReceiptActivityViewModel viewModel;

		public RetryActionCallback bindViewModel(MultipleReceiptActivityViewModel viewModel) {
			this.viewModel = viewModel;
			return viewModel == null ? null : this;
		}

		@Override
		public void perform() {
			// Fired from submitButton.
			viewModel.onClickSendMail();
		}
	}

	public static class CloseActionCallback implements ClickAction {
		public MultipleReceiptActivityViewModel viewModel;

		public CloseActionCallback bindViewModel(MultipleReceiptActivityViewModel viewModel) {
			this.viewModel = viewModel;
			return viewModel == null ? null : this;
		}

		@Override
		public void perform() {
			// Fired from innerContainer.
			viewModel.onClickClearMailAddress();
		}
	}

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false and stores nothing.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((MultipleReceiptActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
