/*
 * Abstract binding holder for an area-editing screen with a search field, a clear button, tabs, a
 * pager and a fragment container. Alongside the views it holds three variables, a loading flag,
 * the search text and a view model, which subclasses assign through the abstract setters. The
 * constructor only forwards to ViewDataBinding and stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.soldario.userapp.viewmodel.edit_area.EditAreaActivityViewModel;

public abstract class EditAreaBinding extends ViewDataBinding
{
    public final ImageView clearButton;
    public final View divider;
    public final EditText searchInput;
    public final FragmentContainerView fragmentContainer;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    /**
     * Default to false and null until setLoading and setSearchText run.
     */
    public boolean loading;
    public String searchText;
    public EditAreaActivityViewModel viewModel;

    public EditAreaBinding(final Object bindingComponent, final View root, final int n, final View divider, final ImageView clearButton, final EditText searchInput, final FragmentContainerView fragmentContainer, final TabLayout tabLayout, final ViewPager2 viewPager)
    {
        super(bindingComponent, root, n);
        this.divider = divider;
        this.clearButton = clearButton;
        this.searchInput = searchInput;
        this.fragmentContainer = fragmentContainer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setLoading(final boolean p0);

    public abstract void setSearchText(final String p0);

    public abstract void setViewModel(final EditAreaActivityViewModel p0);
}
