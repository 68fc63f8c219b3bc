/*
 * Concrete binding for a coordinator layout with an app bar, a toolbar and a fragment container.
 * It has no variables, so its rebind cycle only sets and clears one dirty bit. The first
 * constructor gathers the views into a four-slot array, and the second unpacks that array and
 * hands it to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;

import app.di2.ResourceIds3;

public class CoordinatorToolbarBinding extends ToolbarFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root and slots 1 to 3 are found by view id. These numbers must match the
        // indices cast in the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds3.resIdAppBar, 1);
        sViewsWithIds.put(ResourceIds3.resIdToolbar, 2);
        sViewsWithIds.put(ResourceIds3.resIdFragmentContainer, 3);
    }

    // views
    public final CoordinatorLayout rootLayout;

    // update flags.
    public long dirtyFlags = -1;


    public CoordinatorToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public CoordinatorToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppBarLayout) bindings[1],
                (FragmentContainerView) bindings[3],
                (Toolbar) bindings[2]);

        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clearing the tag removes the marker the library uses while mapping views, and setRootTag
        // ties the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Sets the dirty bit and requests a rebind, so hasPendingBindings reports true until
        // executeBindings clears dirtyFlags to 0.
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x01L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int mask) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Returns true for any variable id, but stores nothing.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
