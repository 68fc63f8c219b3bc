package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds3;

/**
 * Binds a layout with a tab layout and a view pager and has no variables, so binding never updates
 * any view.
 */
public class TabsPagerBindingImpl extends TabPagerBinding  {

    public static final ViewDataBinding.i_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds3.tabLayout, 1);
        sViewsWithIds.put(ResourceIds3.viewPager, 2);
    }
    // views
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;
    public TabsPagerBindingImpl(androidx.databinding.d_2 bindingComponent, View root) {
        // 3 is the slot count: the root plus the two views with ids.
        this(bindingComponent, root, H(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TabsPagerBindingImpl(androidx.databinding.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        S(root);
        E();
    }
    @Override
    public boolean J(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notice is ever taken.
        return false;
    }

    @Override
    public boolean C() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void E() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        N();
    }

    @Override
    public void r() {
        synchronized(this) {
            // Only clears the flags; there are no bound values to push to views.
            mDirtyFlags = 0;
        }
    }
}
