/*
 * Holds the views shared by an app bar layout's binding: the app bar, a fragment container and a
 * toolbar, each fixed once by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarBinding3 extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final Toolbar toolbar;

    public AppBarBinding3(Object obj, View view, int i10, AppBarLayout appBarLayout, FragmentContainerView fragmentContainerView, Toolbar toolbar) {
        // The third argument is the number of observable fields a subclass tracks;
        // AppBarBindingImpl passes 0.
        super(obj, view, i10);
        this.appBar = appBarLayout;
        this.fragmentContainer = fragmentContainerView;
        this.toolbar = toolbar;
    }
}
