/*
 * Wraps a layout whose root is a single RecyclerView and declares no variables, so its binding
 * cycle only sets and clears one dirty bit. Callers configure the list through the recyclerView
 * field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerListBinding2Impl extends RecyclerListBinding2 {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS = null;
    public long dirtyFlags = -1L;

    public RecyclerListBinding2Impl(DataBindingComponent localComponent, View root) {
        // One slot: the RecyclerView root itself, found by tag.
        this(localComponent, root, mapBindings(localComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
    }

    public RecyclerListBinding2Impl(DataBindingComponent localComponent, View root, Object[] components) {
        super(localComponent, root, 0, (RecyclerView) components[0]);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
