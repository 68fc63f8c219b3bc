/*
 * Binds a layout whose root is a CoordinatorLayout holding an app bar, a toolbar and a fragment
 * container, with no layout variables. The first constructor asks mapBindings for a four-slot view
 * array and hands it to the second, which passes the views to the superclass and marks everything
 * dirty. Nothing is bound, so executeBindings only clears mDirtyFlags, and the flag just tells
 * hasPendingBindings whether a rebind is still queued.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds3;

public class AppBarFragmentBindingImpl extends AppBarFragmentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the array that mapBindings fills; slot 0 is the root, so
     * the IDs take 1 to 3 and the array needs four slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds3.appBar, 1);
        sViewsWithIds.put(ResourceIds3.toolbar, 2);
        sViewsWithIds.put(ResourceIds3.fragmentContainer, 3);
    }
    // views
    public final CoordinatorLayout mboundView0;
    public long mDirtyFlags = -1L;
    public AppBarFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AppBarFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes appBar, fragmentContainer and toolbar in that order, so the slots
        // are read as 1, 3, 2 rather than in ascending order.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
