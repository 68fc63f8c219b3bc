/*
 * Binds a coordinator layout that holds an app bar, a toolbar, an action button and a fragment
 * container, with no variables to push into the views. One constructor runs mapBindings over five
 * slots to find the views, and the other keeps slot 0 as the root and hands slots 1 to 4 to the
 * superclass. dirtyFlags, guarded by locking on this, only records that a rebind was requested:
 * invalidateAll sets it and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;

import app.di2.ResourceIds3;

public class CoordinatorAppBarBinding extends AppBarBinding7 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout ID to its slot in the array mapBindings fills, so each slot number here
     * must match the cast that reads it in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds3.appBar, 1);
        sViewsWithIds.put(ResourceIds3.toolbar, 2);
        sViewsWithIds.put(ResourceIds3.actionButton, 3);
        sViewsWithIds.put(ResourceIds3.fragmentContainer, 4);
    }

    public final CoordinatorLayout coordinator;
    public long dirtyFlags;

    public CoordinatorAppBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public CoordinatorAppBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (Button) bindings[3], (FragmentContainerView) bindings[4], (Toolbar) bindings[2]);
        this.dirtyFlags = -1;
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Reports true for every id and stores nothing, because this binding has no variable fields.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
