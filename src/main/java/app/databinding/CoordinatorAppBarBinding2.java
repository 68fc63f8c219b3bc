/*
 * Binds a layout whose root is a coordinator layout holding an app bar, a toolbar, a button and a
 * fragment container. The layout has no variables or observed fields. The static id table tells
 * mapBindings which array slot each id-tagged view goes into, and the constructor hands those
 * slots up to AppBarBinding2. The dirty-flag methods only set and clear a single bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds3;

public class CoordinatorAppBarBinding2 extends AppBarBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps four view ids to slots 1 to 4 of the bindings array. Slot 0 is the root, so mapBindings
     * is asked for 5 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds3.resIdLowerY, 1);
        sViewsWithIds.put(ResourceIds3.resIdWa, 2);
        sViewsWithIds.put(ResourceIds3.resIdLowerM, 3);
        sViewsWithIds.put(ResourceIds3.resIdLowerE2, 4);
    }

    // views
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    /**
     * Starts as -1 with all bits set, so pending work is reported even before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    public long mDirtyFlags = -1L;

    public CoordinatorAppBarBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CoordinatorAppBarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions are bound, so this only clears the flags. That makes hasPendingBindings false
     * until the next invalidateAll.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
