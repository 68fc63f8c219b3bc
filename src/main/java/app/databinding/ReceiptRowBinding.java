/*
 * Binds a receipt row layout that has no data variables. Fourteen id-bearing views are mapped into
 * slots 1 to 14 and handed to RideSummaryBinding, while the root constraint layout is kept here. A
 * single dirty bit is set on construction and cleared by executeBindings, which sets no view
 * values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds3;

public class ReceiptRowBinding extends RideSummaryBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot; slot 0 is the root and has no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds3.headerLayout, 1);
        sViewsWithIds.put(ResourceIds3.headerIcon, 2);
        sViewsWithIds.put(ResourceIds3.headerText, 3);
        sViewsWithIds.put(ResourceIds3.statusIcon, 4);
        sViewsWithIds.put(ResourceIds3.firstDivider, 5);
        sViewsWithIds.put(ResourceIds3.middleLayout, 6);
        sViewsWithIds.put(ResourceIds3.middleIcon, 7);
        sViewsWithIds.put(ResourceIds3.detailIcon, 8);
        sViewsWithIds.put(ResourceIds3.secondaryIcon, 9);
        sViewsWithIds.put(ResourceIds3.secondaryText, 10);
        sViewsWithIds.put(ResourceIds3.secondDivider, 11);
        sViewsWithIds.put(ResourceIds3.footerLayout, 12);
        sViewsWithIds.put(ResourceIds3.footerIcon, 13);
        sViewsWithIds.put(ResourceIds3.footerText, 14);
    }

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public ReceiptRowBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: the root plus the fourteen ids above.
        this(bindingComponent, root,  ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public ReceiptRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the first
        // argument is the header icon from slot 2, and the third is the detail icon from slot 8;
        // changing the slot numbers above means re-checking every cast here.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[2],(androidx.appcompat.widget.AppCompatTextView) bindings[3],(androidx.appcompat.widget.AppCompatImageView) bindings[8],(androidx.constraintlayout.widget.ConstraintLayout) bindings[1],(androidx.constraintlayout.widget.ConstraintLayout) bindings[12],(androidx.constraintlayout.widget.ConstraintLayout) bindings[6],(android.view.View) bindings[5],(android.view.View) bindings[11],(androidx.appcompat.widget.AppCompatImageView) bindings[13],(androidx.appcompat.widget.AppCompatTextView) bindings[14],(androidx.appcompat.widget.AppCompatImageView) bindings[4],(androidx.appcompat.widget.AppCompatImageView) bindings[9],(androidx.appcompat.widget.AppCompatImageView) bindings[7],(androidx.appcompat.widget.AppCompatTextView) bindings[10]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root layout and then tags the binding root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for a full rebind; hasPendingBindings reports true until
                // executeBindings clears it.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a change to
        // report.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, although nothing is stored.
        return true;
    }
}
