/*
 * Binds a coordinator screen whose app bar holds a toolbar plus a summary block, a detail block
 * and a caption line, with no variables to bind. mapBindings fills eleven slots: slot 0 is the
 * coordinator root kept here, and slots 1 to 10 are each found by ID and passed to the superclass.
 * dirtyFlags only records that a rebind was requested; invalidateAll sets it to 1 and
 * executeBindings clears it, leaving the views as inflated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.di2.ResourceIds3;

public class ScreenAppBarBinding extends ToolbarScreenBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Every view except the root is found through this map. Each value is the slot read by the
     * matching cast in the constructor, so changing one means changing the other.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds3.appBar, 1);
        sViewsWithIds.put(ResourceIds3.toolbar, 2);
        sViewsWithIds.put(ResourceIds3.summaryLayout, 3);
        sViewsWithIds.put(ResourceIds3.summaryTitle, 4);
        sViewsWithIds.put(ResourceIds3.summaryValue, 5);
        sViewsWithIds.put(ResourceIds3.detailLayout, 6);
        sViewsWithIds.put(ResourceIds3.detailText, 7);
        sViewsWithIds.put(ResourceIds3.detailIcon, 8);
        sViewsWithIds.put(ResourceIds3.captionText, 9);
        sViewsWithIds.put(ResourceIds3.captionIcon, 10);
    }

    public final CoordinatorLayout coordinator;
    public long dirtyFlags;

    public ScreenAppBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ScreenAppBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass's parameter order, so slots appear out of sequence; for
        // example, the caption icon in slot 10 is the second view passed.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (AppCompatImageView) bindings[10], (AppCompatTextView) bindings[9], (AppCompatImageView) bindings[8], (ConstraintLayout) bindings[6], (AppCompatTextView) bindings[7], (ConstraintLayout) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (Toolbar) bindings[2]);
        this.dirtyFlags = -1;
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        // Registers this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
