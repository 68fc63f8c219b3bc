/*
 * Abstract data binding holder that keeps direct references to an app bar layout, a back button, a
 * fragment container and a toolbar, with the views supplied by a concrete subclass after it maps
 * the layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AppBarBinding7 extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final android.widget.Button backButton;
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * The views are stored exactly as passed, with no null checks.
     */
    public AppBarBinding7(Object localBinding, View root , int localFieldCount, com.google.android.material.appbar.AppBarLayout appBar, android.widget.Button backButton, androidx.fragment.app.FragmentContainerView fragmentContainer, androidx.appcompat.widget.Toolbar toolbar) {
        super(localBinding, root, localFieldCount);
        this.appBar = appBar;
        this.backButton = backButton;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }
}
