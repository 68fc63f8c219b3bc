/*
 * Binding for an icon-and-text layout that has no variables or expressions. Views are looked up by
 * id: the icon at index 1 and the text at index 2, with the root at index 0. executeBindings
 * therefore only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds3;

public class ImageTextBinding2 extends IconTextBinding3 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so the binding reports pending work until the first executeBindings resets it
     * to 0.
     */
    public long mDirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    public ImageTextBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    public ImageTextBinding2(DataBindingComponent component, View root, Object[] args) {
        super(component, root, 0, (AppCompatImageView) args[1], (AppCompatTextView) args[2]);
        ConstraintLayout constraintLayout = (ConstraintLayout) args[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Both child views are found by id; only the root goes through a binding tag.
        sViewsWithIds.put(ResourceIds3.itemIcon, 1);
        sViewsWithIds.put(ResourceIds3.itemText, 2);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it triggers a rebind that does nothing beyond clearing the
            // flags.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and discards the value, since nothing in the layout is bound.
        return true;
    }
}
