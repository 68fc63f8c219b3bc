/*
 * Base binding that holds an app bar layout, a fragment container and a toolbar, with no
 * variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarFragmentBinding3 extends ViewDataBinding {
    public final AppBarLayout mLayout;
    public final FragmentContainerView mFragmentContainer;
    public final Toolbar mToolbar;

    /**
     * Positional arguments: component, root view and field count, then the app bar, fragment
     * container and toolbar.
     */
    public ToolbarFragmentBinding3(Object view, View bindingComponent, int root, AppBarLayout localFieldCount, FragmentContainerView view2, Toolbar fragmentId) {
        super(view, bindingComponent, root);
        this.mLayout = localFieldCount;
        this.mFragmentContainer = view2;
        this.mToolbar = fragmentId;
    }
}
