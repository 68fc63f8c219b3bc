/*
 * Concrete binding whose root view is itself a RecyclerView. It has no variables, so binding work
 * reduces to setting and clearing one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemBinding extends RecyclerViewBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, the one-slot array is filled only from the root, which becomes slot 0.
     */
    public static final SparseIntArray sViewsWithIds; static { sViewsWithIds = null; }

    // update flags.
    public long dirtyFlags = -1;


    public RecyclerItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public RecyclerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[0]);

        // recyclerView is the inherited field filled from slot 0. Clearing its tag and then
        // calling setRootTag ties the root to this binding.
        this.recyclerView.setTag(null);
        setRootTag(root);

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
        // requestRebind leads to executeBindings, which sets dirtyFlags to 0 so hasPendingBindings
        // turns false.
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

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, but stores nothing.
        return true;
    }
}
