/*
 * Binds one PaymentData variable onto a camera scanner layout that holds a CameraSourcePreview, a
 * toggle button and several text and image views. setPayment stores the model, sets a dirty bit
 * and requests a rebind. executeBindings then copies six values from the model onto amountText,
 * statusText, flashIcon, zoomIn and zoomOut. The layout has no observable fields, so only
 * setPayment or invalidateAll start a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.di2.ResourceIds3;
import jp.soldario.userapp.domain.model.ui.ImageBinding;
import jp.soldario.userapp.domain.model.ui.ImageSource;
import jp.soldario.userapp.domain.model.ui.PaymentData;
import jp.soldario.userapp.view.qr.vision.camera.CameraSourcePreview;

public class PaymentBinding extends QrScannerBinding {

	public static final ViewDataBinding.IncludedLayouts includes = null;
	public static final SparseIntArray sViewsWithIds;

	static {
		// Seven views have ids but no expressions, in slots 6 to 12. Slots 1 to 5 are bound views
		// and slot 0 is the root.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(ResourceIds3.resIdLowerK9, 6);
		sViewsWithIds.put(ResourceIds3.resIdLowerDb, 7);
		sViewsWithIds.put(ResourceIds3.resIdV0, 8);
		sViewsWithIds.put(ResourceIds3.resIdN7, 9);
		sViewsWithIds.put(ResourceIds3.resIdU0, 10);
		sViewsWithIds.put(ResourceIds3.resIdLowerP3, 11);
		sViewsWithIds.put(ResourceIds3.resIdLowerD, 12);
	}

	/**
	 * Bit 0x1 means payment was set and 0x2 means a full invalidation.
	 */
	public long mDirtyFlags = -1L;

	public final ConstraintLayout rootLayout;

	public PaymentBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, sViewsWithIds));
	}

	public PaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Zero local observable fields, which is why onFieldChange never reports a change.
		super(bindingComponent, root, 0, (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[10], (ConstraintLayout) bindings[8], (AppCompatTextView) bindings[2],
				(AppCompatImageView) bindings[4], (View) bindings[11], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[9], (CameraSourcePreview) bindings[6],
				(AppCompatToggleButton) bindings[7]);
		// Clears the layout tags by which mapBindings located the bound views.
		this.amountText.setTag(null);
		this.statusText.setTag(null);
		this.flashIcon.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.zoomIn.setTag(null);
		this.zoomOut.setTag(null);
		setRootTag(root);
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
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void setPayment(PaymentData payment) {
		this.payment = payment;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(72);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Takes a snapshot and clears the flags under the lock, so a setPayment during this
			// pass schedules another rebind.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// localize variables for thread safety
		int zoomVisibility = 0;
		int flashVisibility = 0;
		String amount = null;
		int amountVisibility = 0;
		ImageSource zoomDrawable = null;
		String status = null;
		PaymentData payment = this.payment;
		// Both bits lead to the same work. With a null payment the texts and zoomDrawable stay
		// null and all visibilities stay 0 (View.VISIBLE), so every bound view is shown empty.
		boolean diff0 = (dirtyFlags & 0x3L) != 0;
		if (diff0) {
			if (payment != null) {
				// read payment.zoomVisibility
				zoomVisibility = payment.getSubtitleRes();
				// read payment.amount
				amount = payment.getDetail();
				// read payment.zoomDrawable
				zoomDrawable = payment.getIcon();
				// read payment.flashVisibility
				flashVisibility = payment.getTitleRes();
				// read payment.status
				status = payment.getLabel();
				// read payment.amountVisibility
				amountVisibility = payment.getInputLimit();
			}
		}
		if (diff0) {
			TextViewBindingAdapter.setText(this.amountText, amount);
			this.amountText.setVisibility(amountVisibility);
			TextViewBindingAdapter.setText(this.statusText, status);
			this.flashIcon.setVisibility(flashVisibility);
			this.zoomIn.setVisibility(zoomVisibility);
			// ImageBinding.loadImage puts the model's ImageSource into zoomOut, including a null
			// source when no payment is set.
			ImageBinding.loadImage(this.zoomOut, zoomDrawable);
		}
	}

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false and leaves payment unchanged.
        if (jp.soldario.userapp.BR.payment == variableId) {
            setPayment((PaymentData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
