/*
 * Binds a FrameLayout root holding a divider view and a RecyclerView. There are no variables, so
 * the only state is one dirty flag, which executeBindings clears. The id table puts the divider at
 * slot 1 and the list at slot 2, and the constructor passes them to RecyclerBinding, list first.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import res.ViewIds;

public class RecyclerContainerBinding extends RecyclerBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final FrameLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.listDivider, 1);
        sparseIntArray.put(ViewIds.listRecycler, 2);
    }

    public RecyclerContainerBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: the root plus the two mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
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
            // A single bit covers the whole layout; hasPendingBindings is true only while it is
            // set.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // No expressions exist, so clearing the flag is the whole rebind.
            this.dirtyFlags = 0L;
        }
    }

    public RecyclerContainerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Order matters: slot 2 (the RecyclerView) comes before slot 1 (the divider). The 0 means
        // nothing is observed.
        super(bindingComponent, view, 0, (RecyclerView) bindings[2], (View) bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Any id is reported as accepted and then ignored.
        return true;
    }
}
