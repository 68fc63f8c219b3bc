/*
 * Abstract binding that holds an app bar, a fragment container and a toolbar, all passed in by a
 * subclass constructor and assigned once. It declares no variables, so any data binding work lives
 * in a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarContainerBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final FragmentContainerView fragmentContainer;
    public final Toolbar toolbar;


    public ToolbarContainerBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout appBar, FragmentContainerView fragmentContainer, Toolbar toolbar) {

        super(bindingComponent, root, localFieldCount);

        this.appBar = appBar;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

}
