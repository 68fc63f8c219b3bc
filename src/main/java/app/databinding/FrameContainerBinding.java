/*
 * Binding for a layout whose only kept view is its root FrameLayout, which serves as both
 * rootLayout and container. It binds no variables: invalidateAll sets a single dirty bit and
 * executeBindings clears it, so the flags only feed hasPendingBindings. It can be built by mapping
 * an inflated root or by receiving the container directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameContainerBinding extends EmptyStateBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id map and no included layouts, mapBindings finds only the tagged root, in the
     * single slot requested.
     */
    @Nullable
    public static final SparseIntArray viewIds = null;
    // views
    @NonNull
    public final FrameLayout rootLayout;
    /**
     * Refers to the same object as rootLayout in both constructors.
     */
    public final FrameLayout container;
    public long dirtyFlags = -1L;

    public FrameContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIds));
    }
    public FrameContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.container = this.rootLayout;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Skips setRootTag and invalidateAll, so dirtyFlags keeps its -1 start value and
     * hasPendingBindings reports true until executeBindings runs.
     */
    public FrameContainerBinding(Object bindingComponent, View root, int LocalFieldCount, FrameLayout container) {
        super(bindingComponent, root, LocalFieldCount);
        this.container = container;
        this.rootLayout = container;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Nothing is registered for observation, so no field change can arrive here.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to bind; clearing the flags just makes hasPendingBindings() report no pending work.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
