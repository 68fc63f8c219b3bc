/*
 * Declares the binding for the usage-history screen: an app bar with a toolbar, back and action
 * buttons, and a fragment container. It also takes a view model through setViewModel, which the
 * concrete binding implements.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import jp.soldario.userapp.view.history.view_model.UsageHistoriesActivityViewModel;

public abstract class UsageHistoriesActivityBinding extends ViewDataBinding {
    /**
     * Field for the view model; null until one is set.
     */
    public UsageHistoriesActivityViewModel mViewModel;
    public final AppBarLayout appBarLayout;
    public final FragmentContainerView fragmentContainer;
    public final Button backButton;
    public final MaterialButton actionButton;
    public final Toolbar toolbar;

    /**
     * Parameter order fixes which view lands in which field: app bar, fragment container, back
     * button, action button, toolbar.
     */
    public UsageHistoriesActivityBinding(Object bindingComponent, View view, int localFieldCount, AppBarLayout appBarLayout, FragmentContainerView fragmentContainerView, Button button, MaterialButton materialButton, Toolbar toolbar) {
        super(bindingComponent, view, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.fragmentContainer = fragmentContainerView;
        this.backButton = button;
        this.actionButton = materialButton;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(UsageHistoriesActivityViewModel usageHistoriesActivityViewModel);
}
