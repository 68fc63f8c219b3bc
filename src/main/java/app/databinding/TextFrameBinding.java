/*
 * Binds a FrameLayout that holds three TextViews with ids but no binding expressions, so the
 * binding has no variables and nothing to update. The text views are found by id into slots 1 to 3
 * and handed to the superclass, and the root frame sits in slot 0. executeBindings only clears the
 * dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.view.View;

import app.di2.ResourceIds3;

public class TextFrameBinding extends ThreeTextBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =  null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds3.resIdNa, 1);
        sViewsWithIds.put(ResourceIds3.resIdI5, 2);
        sViewsWithIds.put(ResourceIds3.resIdLowerFa, 3);
    }
    // views
    public final android.widget.FrameLayout frameLayout;

    public TextFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // An array size of 4 covers the root at index 0 and the three id-mapped text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public TextFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // Only the root carries a binding tag to clear. The three text views were found by id, so
        // their tags are left alone.
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return false;

    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view depends on a variable, so clearing the flags is the whole binding pass, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as accepted, and the value is discarded.
        return true;
    }
}
