/*
 * Binds a ConstraintLayout root whose only content is one included layout. The include is held as
 * the superclass field mToolbarInclude and is taken from slot 1 of the bindings array that
 * mapBindings fills. The host has no variables of its own, so its work is bookkeeping. Dirty bits
 * record a change in the include (0x1) or a full invalidation (0x2), and each executeBindings pass
 * clears them and hands the include to executeBindingsOn. The pending check, invalidation and the
 * lifecycle owner are all passed on to the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.di2.ResourceIds4;

public class DispatchPanelHostBinding extends ToolbarIncludeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mboundView0;

    static {
        // The include sits inside view 0, the root, and fills index 1 of the two-slot bindings
        // array, which matches the count of 2 given to mapBindings.
        sIncludes.setIncludes(0,
            new String[] {"dispatch_panel"},
            new int[] {1},
            new int[] {ResourceIds4.layoutDispatchPanel});
        sViewsWithIds = null;
    }

    public DispatchPanelHostBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public DispatchPanelHostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RideSummaryBinding) bindings[1]
            );
        // Makes this binding the container of the include, so the include's rebinding is driven
        // from here instead of scheduling itself.
        setContainedBinding(this.mToolbarInclude);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run before this body, so this call replaces the -1 initial value with
        // the single full-invalidation bit 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock because the include guards its own flags; either side being
        // dirty counts as pending.
        if (mToolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so one full rebind refreshes both layouts.
        mToolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onDispatchPanel((RideSummaryBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mToolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only field id 0, a change of the whole include, sets bit 0x1 and returns true; any other
     * field id returns false and leaves the flags untouched.
     */
    public final boolean onDispatchPanel(RideSummaryBinding DispatchPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mToolbarInclude);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
