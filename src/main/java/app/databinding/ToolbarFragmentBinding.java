/*
 * Abstract base holding an app bar, a fragment container and a toolbar. CoordinatorToolbarBinding
 * extends it and passes these views from its array slots 1, 3 and 2. No variables are declared
 * here.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarFragmentBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final FragmentContainerView fragmentContainer;
    public final Toolbar toolbar;


    public ToolbarFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout appBar, FragmentContainerView fragmentContainer, Toolbar toolbar) {

        super(bindingComponent, root, localFieldCount);

        this.appBar = appBar;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

}
