/*
 * Binds a CoordinatorLayout root that holds a Toolbar and a FragmentContainerView, both found by
 * id through sViewsWithIds rather than by tag. It declares no variables and registers no
 * observables, so onFieldChange always returns false and executeBindings only clears mDirtyFlags.
 * The single bit 0x1 exists so that invalidateAll can schedule one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.di2.ResourceIds3;

public class MainContainerBinding extends ToolbarFragmentBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    // views
    public final CoordinatorLayout mboundView0;

    static {
        // These ids fill slots 1 and 2 of the three-slot array that mapBindings builds, with slot
        // 0 being the root.
        sViewsWithIds.put(ResourceIds3.toolbar, 1);
        sViewsWithIds.put(ResourceIds3.fragmentContainer, 2);
    }

    public MainContainerBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public MainContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FragmentContainerView) bindings[2]
            , (Toolbar) bindings[1]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the -1 initial value with 0x1, so hasPendingBindings returns true until the
        // first pass clears it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no include and no observed fields, the flags alone decide whether anything is
            // pending.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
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
