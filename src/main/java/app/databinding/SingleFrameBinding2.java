/*
 * Binds a layout consisting of one FrameLayout with no variables, as a subclass of
 * SingleFrameBinding, which supplies the containerFrame field. Construction maps the root into a
 * one-slot array, passes it up, clears its tag and calls invalidateAll. One dirty value, read and
 * written under the object's lock, drives the rest. invalidateAll sets it to 1 and requests a
 * rebind, executeBindings sets it to 0, and hasPendingBindings compares it with 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleFrameBinding2 extends SingleFrameBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    public long dirtyFlags;

    public SingleFrameBinding2(DataBindingComponent component, View root) {
        // The null viewsWithIds means no views are found by id; only the tagged root lands in
        // index 0.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, includes, viewsWithIds));
    }

    public SingleFrameBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (FrameLayout) bindings[0]);
        // -1 marks every bit as pending until invalidateAll replaces it a few steps later.
        this.dirtyFlags = -1L;
        this.containerFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
