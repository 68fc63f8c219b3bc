/*
 * Binds a coordinator-based app-bar layout. The constructor locates five views through
 * mapBindings, and each setter records a dirty bit and requests a rebind. executeBindings later
 * reads and clears the bits under the binding's lock and pushes the title into the toolbar. Only
 * the title reaches a view; the expanded flag is only stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.di2.ResourceIds3;

public class AppBarToolbarBindingImpl extends AppBarToolbarBinding {

	@Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Views with IDs get the fixed slots 2 to 4 in the mapBindings array. Slot 0 is the
    // coordinator root and slot 1 the toolbar, both found without an ID entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds3.appBar, 2);
    sViewsWithIds.put(ResourceIds3.actionButton, 3);
    sViewsWithIds.put(ResourceIds3.contentFrame, 4);
  }

	@NonNull
  public final CoordinatorLayout coordinator;
	/**
	 * Bit 0x1 marks a new title and 0x4 a full invalidation. Starting at -1 keeps
	 * hasPendingBindings true until the constructor's invalidateAll narrows the flags to 0x4.
	 */
	public long dirtyFlags = -1L;

	public AppBarToolbarBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

	public AppBarToolbarBindingImpl(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {

			super(bindingComponent, root, 0
			, (AppBarLayout) bindings[2]
			, (FrameLayout) bindings[4]
			, (Button) bindings[3]
			, (Toolbar) bindings[1]
			);

		this.coordinator = (CoordinatorLayout) bindings[0];
		// mapBindings found these views by their binding tags; clearing the tags afterwards leaves
		// them as plain views.
		this.coordinator.setTag(null);
		this.toolbar.setTag(null);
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
			// 0x4 lies inside the 0x5 mask in executeBindings, so a full invalidation re-applies
			// the title.
			dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false ;
	}

	@Override
	public void setTitle(@Nullable String title) {
		this.title = title;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(25);
		super.requestRebind();
	}

	@Override
	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Copying and zeroing under the lock means a setter that runs meanwhile sets its bit
			// on the fresh value and triggers another pass, rather than being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String title = this.title;
		// Example: after setTitle("Home") the flags are 0x1, and 0x1 & 0x5 is non-zero, so the
		// toolbar shows "Home". A null title is passed through as is.
		if ((dirtyFlags & 0x5L) != 0) {
		  toolbar.setTitle(title);
		}
	}

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown IDs return false. A null value for the expanded ID fails when it is unboxed to
        // boolean.
        if (jp.soldario.userapp.BR.title == variableId) {
            setTitle((String) variable);
        } else if (jp.soldario.userapp.BR.expanded == variableId) {
            setExpanded((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
