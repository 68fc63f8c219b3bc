/*
 * Binds a friend referral code form to a RegisterFriendReferralCouponViewModel. Typing in the code
 * field calls the model's onCodeChanged through a single text watcher. registerButton is enabled
 * from a Boolean LiveData that the model exposes, which is observed as local field 0 so its
 * changes come back through onFieldChange. mDirtyFlags, guarded by the instance lock, decides
 * whether the LiveData is re-read, the button updated or the watcher reinstalled.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding.callback.ButtonClickListener;
import app.di2.ResourceIds3;
import jp.soldario.userapp.viewmodel.friend_referral.RegisterFriendReferralCouponViewModel;

public class RegisterFriendReferralCouponBinding extends FriendReferralCouponBinding implements ButtonClickListener.ClickCallback {

	public static final ViewDataBinding.IncludedLayouts includes = null;
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// Only one view has an id without an expression, in slot 3. The edit text and button are
		// slots 1 and 2.
		sViewsWithIds.put(ResourceIds3.resIdU3, 3);
	}

	/**
	 * Bit 0x1 means the LiveData changed, 0x2 means a view model was set, and 0x4 means a full
	 * invalidation.
	 */
	public long mDirtyFlags = -1L;

	public final ConstraintLayout rootLayout;

	// callbacks
	public final TextViewBindingAdapter.AfterTextChanged editTextListener;

	public RegisterFriendReferralCouponBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
	}

	public RegisterFriendReferralCouponBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Reserves one local observable field, id 0, for the LiveData registered in
		// executeBindings.
		super(bindingComponent, root, 1, (TextView) bindings[3], (EditText) bindings[1], (Button) bindings[2]);
		this.enterFriendReferralCodeEdit.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.registerButton.setTag(null);
		setRootTag(root);
		// listeners
		editTextListener = new ButtonClickListener(this, 1);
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
			// Bit 0x4 falls inside the 0x7 mask as well, so a full invalidation re-reads the
			// LiveData and reinstalls the watcher.
			mDirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onLoadingChanged((LiveData) object, fieldId);
		}
		return false;
	}

	@Override
	public void setViewModel(RegisterFriendReferralCouponViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(85);
		super.requestRebind();
	}

	public final boolean onLoadingChanged(LiveData loading, int fieldId) {
		// Only fieldId 0, the LiveData's value changing, sets 0x1. Other ids return false.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void afterTextChanged(int sourceId, Editable s) {
		// localize variables for thread safety
		RegisterFriendReferralCouponViewModel viewModel = this.viewModel;
		if (viewModel != null) {
			viewModel.onCodeChanged(s);
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		boolean loading = false;
		LiveData loading1 = null;
		// localize variables for thread safety
		RegisterFriendReferralCouponViewModel viewModel = this.viewModel;
		// Example: after setViewModel on a new binding the flags are 0x4|0x2 = 0x6, so both blocks
		// run. A later LiveData change leaves 0x1, so only the button is updated.
		boolean diff0 = (dirtyFlags & 0x7L) != 0;
		if (diff0) {
			// read viewModel.submitEnabled (the view model keeps it as its progress LiveData)
			if (viewModel != null) {
				// observeProgressLive supplies the LiveData whose Boolean value drives
				// registerButton.
				loading1 = viewModel.observeProgressLive();
			}
			// Re-points slot 0 at the current LiveData on every pass, since a new view model
			// brings a new LiveData.
			updateLiveDataRegistration(0, loading1);

			// read viewModel.submitEnabled.getValue()
			Boolean loading2 = null;
			if (loading1 != null) {
				loading2 = (Boolean) loading1.getValue();
			}

			// safeUnbox turns null into false, so the button stays disabled while there is no
			// model, no LiveData or no value.
			loading = safeUnbox(loading2);
		}
		if ((dirtyFlags & 0x4L) != 0) {
			// The watcher is installed only on a full invalidation.
			TextViewBindingAdapter.setTextWatcher(this.enterFriendReferralCodeEdit, null, null, editTextListener, null);
		}
		if (diff0) {
			this.registerButton.setEnabled(loading);
		}
	}

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false and stores nothing.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((RegisterFriendReferralCouponViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
