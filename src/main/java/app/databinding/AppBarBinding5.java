/*
 * Binds a coordinator-layout screen that has no data variables. It finds three child views by id,
 * hands them to AppBarBinding4, and tags the root so the binding can be looked up from the view.
 * The dirty flag only records whether the first invalidation is still pending. executeBindings
 * clears that flag and writes nothing to the views.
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

public class AppBarBinding5 extends AppBarBinding4 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the bindings array; slot 0 is kept for the root, so
     * the three ids fill slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds;
    public final CoordinatorLayout mRootLayout;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds3.resIdLowerY, 1);
        sViewsWithIds.put(ResourceIds3.resIdWa, 2);
        sViewsWithIds.put(ResourceIds3.resIdLowerE2, 3);
    }

    public AppBarBinding5(DataBindingComponent bindingComponent, View view) {
        // Four slots: the root plus the three views found through the id map.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public AppBarBinding5(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 is passed as the app bar, slot 2 as the toolbar and slot 3 as the fragment
        // container; if a view found for an id has another type, the cast throws a
        // ClassCastException during construction.
        super(bindingComponent, view, 0, (AppBarLayout) bindings[1], (FragmentContainerView) bindings[3], (Toolbar) bindings[2]);
        // Starts with every bit set, then invalidateAll below replaces it with 1, so
        // hasPendingBindings reports true until the first executeBindings.
        this.mDirtyFlags = -1L;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.mRootLayout = coordinatorLayout;
        coordinatorLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
