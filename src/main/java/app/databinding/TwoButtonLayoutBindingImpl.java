/*
 * Binds the two-button layout, which has no variables or expressions. The constructor locates
 * eight views through mapBindings, passes seven to the base class and keeps the root FrameLayout.
 * executeBindings only clears the dirty flag, and invalidateAll sets a single bit, so
 * hasPendingBindings reports work until the next pass clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds3;

public class TwoButtonLayoutBindingImpl extends TwoButtonLayoutBinding {

	@Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Each of the seven views has an ID entry with a slot from 1 to 7. Slot 0 is the root, so
    // mapBindings needs an array of 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds3.detailText, 1);
    sViewsWithIds.put(ResourceIds3.iconImage, 2);
    sViewsWithIds.put(ResourceIds3.subtitleText, 3);
    sViewsWithIds.put(ResourceIds3.titleText, 4);
    sViewsWithIds.put(ResourceIds3.container, 5);
    sViewsWithIds.put(ResourceIds3.confirmButton, 6);
    sViewsWithIds.put(ResourceIds3.cancelButton, 7);
  }

	@NonNull
  public final FrameLayout rootFrame;
	public long dirtyFlags = -1L;

	public TwoButtonLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

	public TwoButtonLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {

			// Slots are passed in the base constructor's order, not in slot order: 5 is the
			// container, 6 and 7 are the two buttons, 2 is the icon, 4 the title, 3 the subtitle
			// and 1 the detail text.
			super(bindingComponent, root, 0
			, (LinearLayout) bindings[5]
			, (Button) bindings[6]
			, (Button) bindings[7]
			, (ImageView) bindings[2]
			, (TextView) bindings[4]
			, (TextView) bindings[3]
			, (TextView) bindings[1]
			);

		this.rootFrame = (FrameLayout) bindings[0];
		// mapBindings found the root by its tag; clearing it leaves a plain view.
		this.rootFrame.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0)
				return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false ;
	}

	@Override
	public void executeBindings() {
		// No view depends on any state, so clearing the flag is the whole pass.
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
