/*
 * Base binding exposing a fragment container and a toolbar from one layout, both set once in the
 * constructor after the base class is initialised. It has no variables or setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ToolbarFragmentBinding2 extends ViewDataBinding {

    @NonNull
    public final FragmentContainerView mFragmentContainer;
    @NonNull
    public final Toolbar mToolbar;

    public ToolbarFragmentBinding2(
            Object bindingComponent,
            View root_,
            int localFieldCount_,
        @NonNull FragmentContainerView fragmentContainer,
        @NonNull Toolbar toolbar
    ) {
        super(bindingComponent, root_, localFieldCount_);
        this.mFragmentContainer = fragmentContainer;
        this.mToolbar = toolbar;
    }
}
