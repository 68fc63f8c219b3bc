/*
 * Binds a layout that has no data variables. It maps the root coordinator layout and three
 * id-bearing views into slots and passes the app bar, toolbar and fragment container to
 * ToolbarFragmentBinding3. It keeps one dirty bit, which construction sets before requesting a
 * rebind; executeBindings only clears that bit, because nothing here reads data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds3;

public class AppBarBinding6 extends ToolbarFragmentBinding3 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its index in the bindings array; index 0 is left for the root view.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds3.appBarLayout, 1);
        sViewsWithIds.put(ResourceIds3.toolbar, 2);
        sViewsWithIds.put(ResourceIds3.fragmentContainer, 3);
    }

    public final CoordinatorLayout coordinatorLayout;

    public long mDirtyFlags = -1L;

    public AppBarBinding6(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root, and 1 to 3 are the ids above.
        this(bindingComponent, root,  ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public AppBarBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, so onFieldChange never
        // has anything to route.
        super(bindingComponent, root, 0, (com.google.android.material.appbar.AppBarLayout) bindings[1],(androidx.fragment.app.FragmentContainerView) bindings[3],(androidx.appcompat.widget.Toolbar) bindings[2]);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for a full rebind; hasPendingBindings reports true until
                // executeBindings clears it.
                mDirtyFlags = 1;
        }
        requestRebind();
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
        // Reports success for every variable id but stores nothing.
        return true;
    }
}
