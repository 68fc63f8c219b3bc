/*
 * Groups an AppBarLayout, its Toolbar and a FragmentContainerView under one binding. It has no
 * variables and no binding logic, so callers reach each view through the final fields.
 */
package app.databinding;

import android.view.View;

public abstract class AppBarBinding4 extends androidx.databinding.ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;
    public final androidx.appcompat.widget.Toolbar toolbar;

    public AppBarBinding4(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , androidx.fragment.app.FragmentContainerView fragmentContainer
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

}
