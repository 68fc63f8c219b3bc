/*
 * Binds a switch row of a label, a toggle and a constraint layout root that has no variables, so
 * binding only clears its dirty mark. mapBindings fills a three-slot array with the root at 0, the
 * label at 1 and the toggle at 2. The second constructor passes all three to the superclass, which
 * holds the root as rootLayout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds3;

public class SwitchItemBinding extends SwitchRowBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the label and the toggle slots 1 and 2; the root takes slot 0.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds3.switchLabel, 1);
        sViewsWithIds.put(ResourceIds3.switchToggle, 2);
    }

    public long mDirtyFlags = -1L;

    public SwitchItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SwitchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SwitchCompat) bindings[2]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1, so hasPendingBindings reports true until the first executeBindings pass
        // resets the flags to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
