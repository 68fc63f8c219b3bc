/*
 * Declares the views of a reserve-on-order fragment layout: a SlideBar, a NestedScrollableHost, a
 * ViewPager2 with a TabLayout, a ConstraintLayout and a Space, plus a bindable, nullable
 * ViewModel. Subclasses receive the views through the constructor and implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.soldario.userapp.util.NestedScrollableHost;
import jp.soldario.userapp.view.custom_view.slidebar.SlideBar;
import jp.soldario.userapp.view.top.reserve_order.reserve_on_order.ReserveOnOrderFragmentViewModel;

public abstract class ReserveOnOrderBinding extends ViewDataBinding {


    @NonNull
    public final SlideBar slideBar;

    @NonNull
    public final NestedScrollableHost scrollHost;

    @NonNull
    public final ViewPager2 viewPager;
    /**
     * The tab layout and viewPager are separate fields; nothing in this class links them, so any
     * pairing of tabs to pages is done elsewhere.
     */
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Space spacer;

    /**
     * May be null; binding expressions reach it through setViewModel.
     */
    @Nullable
    @Bindable
    public ReserveOnOrderFragmentViewModel viewModel;

    /**
     * Views are matched by position, so the argument order must follow this parameter list.
     */
    public ReserveOnOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, SlideBar slideBar, NestedScrollableHost scrollHost, ViewPager2 viewPager, TabLayout tabLayout, ConstraintLayout contentLayout, Space spacer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.slideBar = slideBar;
        this.scrollHost = scrollHost;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.contentLayout = contentLayout;
        this.spacer = spacer;
    }



    /**
     * Subclasses store the value and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable ReserveOnOrderFragmentViewModel ViewModel);
}
