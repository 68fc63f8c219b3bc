/*
 * Gives typed access to the views of the main screen layout and declares no bindable variable. The
 * views are a ConstraintLayout, a DrawerLayout, a BottomNavigationView, a ViewPager2, a
 * FrameLayout, three FragmentContainerViews, a Lottie loading animation and the nested TopBinding
 * of an included header. The class only keeps the views that a generated subclass passes to the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainBinding extends ViewDataBinding {

    @NonNull
    public final FragmentContainerView bottomFragment;

    @NonNull
    public final BottomNavigationView bottomNav;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final DrawerLayout drawerLayout;

    /**
     * A binding object, not a view; the included layout's views are reached through its own
     * fields.
     */
    @NonNull
    public final TopBinding navHeader;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final FragmentContainerView mainFragment;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FragmentContainerView topFragment;

    /**
     * Parameter order differs from field order, and the three FragmentContainerView parameters
     * share one type. A subclass must therefore pass them in exactly this sequence: top first,
     * main after the animation, and bottom last.
     */
    public MainBinding(Object bindingComponent, View root, int localFieldCount,
                       FragmentContainerView topFragment2,
                       BottomNavigationView bottomNav2,
                       FrameLayout contentFrame2,
                       DrawerLayout drawerLayout2,
                       TopBinding navHeader2,
                       LottieAnimationView loadingAnimation,
                       FragmentContainerView mainFragment,
                       ConstraintLayout rootLayout2,
                       ViewPager2 pager,
                       FragmentContainerView bottomFragment2) {
        super(bindingComponent, root, localFieldCount);
        this.topFragment = topFragment2;
        this.bottomNav = bottomNav2;
        this.contentFrame = contentFrame2;
        this.drawerLayout = drawerLayout2;
        this.navHeader = navHeader2;
        this.loadingAnimation = loadingAnimation;
        this.mainFragment = mainFragment;
        this.rootLayout = rootLayout2;
        this.pager = pager;
        this.bottomFragment = bottomFragment2;
    }
}
