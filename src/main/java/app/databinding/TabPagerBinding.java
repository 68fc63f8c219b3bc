/*
 * Base binding exposing a TabLayout and a ViewPager2 from one layout, both assigned once in the
 * constructor. It declares no variables, so it serves only as typed access to those two views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout mTabLayout;
    @NonNull
    public final ViewPager2 mViewPager;

    public TabPagerBinding(
            Object bindingComponent,
            View root_,
            int localFieldCount_,
        @NonNull TabLayout tabLayout,
        @NonNull ViewPager2 viewPager
    ) {
        super(bindingComponent, root_, localFieldCount_);
        this.mTabLayout = tabLayout;
        this.mViewPager = viewPager;
    }
}
