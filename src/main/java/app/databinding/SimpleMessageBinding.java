/*
 * Binds a static message dialog layout that has no variables or expressions. It only locates the
 * root frame layout, a button and three text views and hands them to the base class. Dirty bit 0x1
 * exists only for invalidateAll, and executeBindings just clears it because there is nothing to
 * write.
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

public class SimpleMessageBinding extends SimpleDialogBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // All four child views are id-only and take slots 1 to 4 of the five-slot array; slot 0 is
        // the root.
        sViewsWithIds.put(ResourceIds3.resIdRa, 1);
        sViewsWithIds.put(ResourceIds3.resIdE8, 2);
        sViewsWithIds.put(ResourceIds3.resIdLowerTb, 3);
        sViewsWithIds.put(ResourceIds3.resIdLowerW1, 4);
    }
    public final FrameLayout rootLayout;

    public SimpleMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public SimpleMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , 0
                , (Button) (bindings[4])
                , (TextView) (bindings[2])
                , (TextView) (bindings[1])
                , (TextView) (bindings[3])
                );
        this.rootLayout = (FrameLayout) bindings[0];
        // The root is the only tagged view, so its tag is the only one cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object e, int fieldId) {
        // No observed fields exist, so changes are never reported.
        return false;
    }
    @Override
    public void executeBindings() {
        // Clearing the flags is still needed so hasPendingBindings returns false after the first
        // pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
