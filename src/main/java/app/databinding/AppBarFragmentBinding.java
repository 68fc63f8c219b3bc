/*
 * Holds typed references to an app bar, a fragment container and a toolbar from one layout, each
 * handed in once by a concrete binding's constructor. It declares no variables or setters, so it
 * serves only as typed access to those three views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarFragmentBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout mAppBar;
    @NonNull
    public final FragmentContainerView mFragmentContainer;
    @NonNull
    public final Toolbar mToolbar;

    public AppBarFragmentBinding(
            Object bindingComponent,
            View root_,
            int localFieldCount_,
        @NonNull AppBarLayout appBar,
        @NonNull FragmentContainerView fragmentContainer,
        @NonNull Toolbar toolbar
    ) {
        super(bindingComponent, root_, localFieldCount_);
        this.mAppBar = appBar;
        this.mFragmentContainer = fragmentContainer;
        this.mToolbar = toolbar;
    }
}
