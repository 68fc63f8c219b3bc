/*
 * Binds one PointHistoryItem.HeaderItem model onto a header row of a points history list. setModel
 * stores the model, marks a dirty bit and requests a rebind. executeBindings then reads the
 * expiration visibility, the points label and a formatted expiration date, and applies them to a
 * ConstraintLayout Group and two text views. The layout has no observable fields, so only setModel
 * or invalidateAll cause a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.di2.ResourceIds3;
import app.branemex.ui.PointHistoryItem;

public class ReceiptInfoBinding extends ItemInfoBinding2 {

	public static final ViewDataBinding.IncludedLayouts includes = null;
	public static final SparseIntArray sViewsWithIds;

	static {
		// Six views have ids but no expressions, in slots 4 to 9. Slots 1 to 3 are bound and slot
		// 0 is the root.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(ResourceIds3.resIdLowerO8, 4);
		sViewsWithIds.put(ResourceIds3.resIdLowerM5, 5);
		sViewsWithIds.put(ResourceIds3.resIdZ3, 6);
		sViewsWithIds.put(ResourceIds3.resIdLowerP3, 7);
		sViewsWithIds.put(ResourceIds3.resIdG6, 8);
		sViewsWithIds.put(ResourceIds3.resIdH6, 9);
	}

	/**
	 * Bit 0x1 means the model was set and 0x2 means a full invalidation.
	 */
	public long mDirtyFlags = -1L;

	public final ConstraintLayout rootLayout;

	public ReceiptInfoBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, sViewsWithIds));
	}

	public ReceiptInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Zero local observable fields, so onFieldChange always returns false.
		super(bindingComponent, root, 0, (View) bindings[7], (Group) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5],
				(AppCompatTextView) bindings[8], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[1], (AppCompatImageView) bindings[4]);
		this.detailGroup.setTag(null);
		this.titleText.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.hintText.setTag(null);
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
	public void setModel(PointHistoryItem.HeaderItem model) {
		// The model is stored before the flag is raised, so the pass that the flag triggers reads
		// the new value.
		this.model = model;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(63);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			// Takes a snapshot and clears the flags under the lock, so a change made meanwhile
			// triggers its own rebind.
			mDirtyFlags = 0;
		}
		// localize variables for thread safety
		int tempExpirationVisibility = 0;
		String pointsLabel = null;
		String hintText = null;
		PointHistoryItem.HeaderItem model = this.model;
		// With a null model both texts become null and the group's visibility stays 0
		// (View.VISIBLE).
		boolean diff0 = (dirtyFlags & 0x3L) != 0;
		if (diff0) {
			if (model != null) {
				// read model.expirationVisibility
				tempExpirationVisibility = model.getExpirationVisibility();
				// read model.pointsLabel
				pointsLabel = model.getPointsLabel();
				// read model.formatExpirationDate(context)
				hintText = model.formatExpirationDate(getRoot().getContext());
			}
		}
		if (diff0) {
			// The visibility is set on the Group, so every view the Group references shows or
			// hides together.
			this.detailGroup.setVisibility(tempExpirationVisibility);
			// Note the cross-over: titleText gets the formatted expiration date and hintText gets
			// the points label.
			TextViewBindingAdapter.setText(this.titleText, hintText);
			TextViewBindingAdapter.setText(this.hintText, pointsLabel);
		}
	}

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false.
        if (jp.soldario.userapp.BR.model == variableId) {
            setModel((PointHistoryItem.HeaderItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
