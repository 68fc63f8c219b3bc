/*
 * Binds the help screen's layout, which has nothing to compute. The mapper-facing constructor
 * walks the view tree into two slots: slot 0 is the root and slot 1 is the view found by
 * R.id.container. It hands them to the array constructor, which sets every dirty bit;
 * invalidateAll then narrows the bits to 1 and requests a rebind, and executeBindings only clears
 * them. The view fields are final and fixed at construction, so dirtyFlags is the only mutable
 * state, read and written under the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.R;

/**
 * The mapper's binding of layout help_activity: the container the help screens are shown in, with
 * no variables; bit 1 only marks the first pass.
 */
public class HelpActivityBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final FrameLayout container;
    public final FrameLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
    }

    public HelpActivityBinding(DataBindingComponent bindingComponent, View view) {
        // The 2 is the slot count and must stay one above the highest slot given in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    public HelpActivityBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        // All bits start set, so hasPendingBindings answers true until the first pass, even before
        // invalidateAll narrows them.
        this.dirtyFlags = -1L;
        this.container = (FrameLayout) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no field change can lead to a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and ignored, so setting a variable never fails here but also
        // changes nothing.
        return true;
    }
}
