/*
 * Base binding that holds a slide bar, a nested scroll host, a pager with its tab layout, a
 * content layout and a spacer, plus a NormalOnOrderFragmentViewModel that subclasses set through
 * the abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.soldario.userapp.util.NestedScrollableHost;
import jp.soldario.userapp.view.custom_view.slidebar.SlideBar;
import jp.soldario.userapp.view.top.normal_order.normal_on_order.NormalOnOrderFragmentViewModel;

public abstract class NormalOrderBinding3 extends ViewDataBinding {
    public final NestedScrollableHost mScrollHost;
    public final ConstraintLayout mContentLayout;

    public final ViewPager2 mPager;

    public final SlideBar mSlideBar;

    public final Space mSpacer;
    public final TabLayout mTabs;

    public NormalOnOrderFragmentViewModel mViewModel;

    /**
     * Arguments are positional, whatever their names: component, root view and local field count
     * go to ViewDataBinding, then the slide bar, scroll host, pager, tabs, content layout and
     * spacer in that order.
     */
    public NormalOrderBinding3(Object view, View bindingComponent, int root, SlideBar localFieldCount, NestedScrollableHost view2, ViewPager2 fragmentId, TabLayout facilitiesLayout, ConstraintLayout container, Space collectedByBinding) {
        super(view, bindingComponent, root);
        this.mSlideBar = localFieldCount;
        this.mScrollHost = view2;
        this.mPager = fragmentId;
        this.mTabs = facilitiesLayout;
        this.mContentLayout = container;
        this.mSpacer = collectedByBinding;
    }

    public abstract void setViewModel(NormalOnOrderFragmentViewModel viewModel);
}
