/*
 * Captures a root FrameLayout as frameContainer, with no variables, includes or observed fields.
 * The binding-pass methods only set and clear a single refresh bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleFrameBinding3 extends FrameContainerBinding4 {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Both tables are null, so the only slot is the root view itself.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = null;
    public long dirtyFlags;

    public SingleFrameBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
    }

    public SingleFrameBinding3(DataBindingComponent bindingComponent,
                               View root, Object[] bindings) {
        // Zero observed local fields and one slot, matching the count passed to mapBindings.
        super(bindingComponent, root, 0, (FrameLayout) bindings[0]);
        this.dirtyFlags = -1L;
        this.frameContainer.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only pending state, and executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
        // No fields are observed, so every change notice returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id while ignoring the value.
        return true;
    }
}
