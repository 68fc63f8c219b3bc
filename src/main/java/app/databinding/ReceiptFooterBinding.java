/*
 * Binds a layout with no variables on top of CardActionBinding. Class initialisation fills
 * viewsWithIds, mapping four resource ids to slots 1 to 4. mapBindings then places the matching
 * views in a five-slot array whose slot 0 is the root FrameLayout. The constructor hands slots 1
 * to 4 to the parent and keeps slot 0 itself. A dirty value guarded by the object's lock records
 * pending work: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds3;

public class ReceiptFooterBinding extends CardActionBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    public final FrameLayout footerContainer;
    public long dirtyFlags;

    public ReceiptFooterBinding(DataBindingComponent component, View root) {
        // Five slots: index 0 for the root and indices 1 to 4 for the views named in viewsWithIds.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, includes, viewsWithIds));
    }

    public ReceiptFooterBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The parent receives Button, TextView, FrameLayout, TextView, drawn from indices 4, 1, 3
        // and 2 as assigned in the static block.
        super(component, root, 0, (Button) bindings[4], (TextView) bindings[1], (FrameLayout) bindings[3], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.footerContainer = (FrameLayout) bindings[0];
        this.footerContainer.setTag(null);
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

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // These indices must stay below the count of 5 passed to mapBindings and be distinct,
        // because they index the array that mapBindings builds.
        sparseIntArray.put(ResourceIds3.resIdP2, 1);
        ReceiptFooterBinding.viewsWithIds.put(ResourceIds3.resIdLowerI5, 2);
        ReceiptFooterBinding.viewsWithIds.put(ResourceIds3.resIdX2, 3);
        ReceiptFooterBinding.viewsWithIds.put(ResourceIds3.resIdLowerW1, 4);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
