/*
 * Binds the main container layout. It resolves the root coordinator layout, a toolbar, two buttons
 * and a fragment container into typed fields. It holds no variables and observes no data, so a
 * binding pass only clears its pending flag. The four child views go to the superclass
 * constructor, and the root view is kept here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds3;

public class MainContainerActivityBinding extends FragmentToolbarBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its index in the array built by mapBindings. Index 0 is the root, so
     * these ids take indexes 1 to 4 and five entries are requested.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds3.toolbar, 1);
        viewsWithIds.put(ResourceIds3.firstButton, 2);
        viewsWithIds.put(ResourceIds3.secondButton, 3);
        viewsWithIds.put(ResourceIds3.fragmentContainer, 4);
    }
    // views
    public final CoordinatorLayout root;

    public long dirtyFlags = -1L;

    public MainContainerActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    public MainContainerActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange returns false for every input.
        super(bindingComponent, root, 0
                , (androidx.fragment.app.FragmentContainerView) bindings[4]
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                );
        this.root = (CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; executeBindings clears it without writing to any view.
            dirtyFlags = 1L;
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
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
