/*
 * Maps a toolbar layout: a LinearLayout root holding a toolbar with a navigation frame, an icon
 * and a title, plus a content frame. It declares no variables or expressions. The dirty flag only
 * tracks whether invalidateAll has asked for a pass, and executeBindings simply clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds3;

public class ToolbarLayoutBindingImpl extends ToolbarLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no includes; the five child views are found by resource id into slots 1 to 5,
        // with the root LinearLayout in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds3.resIdToolbar, 1);
        sViewsWithIds.put(ResourceIds3.resIdToolbarNavigation, 2);
        sViewsWithIds.put(ResourceIds3.resIdToolbarIcon, 3);
        sViewsWithIds.put(ResourceIds3.resIdToolbarTitle, 4);
        sViewsWithIds.put(ResourceIds3.resIdContentFrame, 5);
    }
    // views
    public final LinearLayout mboundView0;
    // state
    public long mDirtyFlags = -1L;
    public ToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[5]
            , (Toolbar) bindings[1]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a pending flag, so hasPendingBindings reports true until the next
                // executeBindings clears it.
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
        // Nothing is written to any view; the pass only clears the flag so hasPendingBindings
        // turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
