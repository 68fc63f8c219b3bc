/*
 * Binding for a layout that contains one included RideSummaryBinding, held as singleItemHolder,
 * and has no variables of its own. Pending checks, invalidation, lifecycle owner and execution are
 * each passed on to that child, so the outer binding only coordinates. The child is observed as
 * local field 0; a change reported with field id 0 sets dirty bit 1 here, which makes the parent
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.di2.ResourceIds4;

public class DispatchPanelBinding2 extends SingleItemBinding2 {
    /**
     * One include entry covers the root at index 0, whose included layout is mapped to index 1.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(2);
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        INCLUDES.setIncludes(0, new String[]{"dispatch_panel"}, new int[]{1}, new int[]{ResourceIds4.dispatchPanel});
        VIEWS_WITH_IDS = null;
    }

    public DispatchPanelBinding2(DataBindingComponent component, View root) {
        // Two entries are mapped: the root and the included binding.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    public DispatchPanelBinding2(DataBindingComponent component, View root, Object[] args) {
        // A local field count of 1 gives the included binding its observed field id 0.
        super(component, root, 1, (RideSummaryBinding) args[1]);
        // Registers the child so the parent tracks it and receives its change notifications.
        setContainedBinding(this.singleItemHolder);
        ConstraintLayout constraintLayout = (ConstraintLayout) args[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent also counts as pending while the included binding still has work.
        if (this.singleItemHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The child is invalidated too, so a full refresh reaches the included views.
        this.singleItemHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only local field 0, the included binding, is observed; other ids are ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeIncludedModel((RideSummaryBinding) obj, fieldId);
    }

    private boolean onChangeIncludedModel(RideSummaryBinding rideSummaryBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.singleItemHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Running the child's bindings is the only view work here; the parent's own dirty bits are
        // just cleared.
        ViewDataBinding.executeBindingsOn(this.singleItemHolder);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything, because this layout declares no
        // variables.
        return true;
    }
}
