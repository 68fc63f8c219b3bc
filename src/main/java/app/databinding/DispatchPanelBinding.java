/*
 * Wraps a root ConstraintLayout that includes a single child layout; the child's
 * RideSummaryBinding does all the data binding, and this class keeps no variables. Invalidation,
 * pending checks, the lifecycle owner and execution are all passed on to that child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.resources2.Layouts;

public class DispatchPanelBinding extends IncludedContentBinding {
    /**
     * Two slots: the root at 0 and the included dispatch_panel binding at 1, as set up in the
     * static block.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(2);
    public static final SparseIntArray VIEWS_WITH_IDS = null;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    public DispatchPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    public DispatchPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RideSummaryBinding) bindings[1]);
        this.dirtyFlags = -1;
        // Makes this binding the container of the child, which is the only observed local field
        // (id 0).
        setContainedBinding(this.includedContent);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        INCLUDES.setIncludes(0, new String[]{"dispatch_panel"}, new int[]{1}, new int[]{Layouts.dispatch_panel});
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (!this.includedContent.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh and bit 1 a child change; executeBindings clears both
            // without reading them.
            this.dirtyFlags = 2;
        }
        this.includedContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Only local field 0, the child binding, is observed.
        return onIncludedChange((RideSummaryBinding) object, fieldId);
    }

    private boolean onIncludedChange(RideSummaryBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // Nothing is bound here; the bits are cleared and the child runs its own pending bindings.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.includedContent);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }
}
