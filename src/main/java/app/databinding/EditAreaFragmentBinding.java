/*
 * Binds the area-editing layout, whose only live link runs from the search field to the view
 * model: typed text is passed to onSearchTextChanged. The constructor maps seven views, builds the
 * text callback and invalidates all bindings, and executeBindings attaches the watcher to
 * searchInput when bit 8 is set. setLoading and setSearchText store values without marking dirty
 * bits. setViewModel marks bit 2, which executeBindings does not test.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.binding.callback.ButtonClickListener;
import app.res.ViewIds;
import jp.soldario.userapp.viewmodel.edit_area.EditAreaActivityViewModel;

public class EditAreaFragmentBinding extends EditAreaBinding implements ButtonClickListener.ClickCallback
{
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public final TextViewBindingAdapter.AfterTextChanged inputAttrChanged;
    // dirty bits: 2 = view model, 8 = all
    public long mDirtyFlags;

    static
    {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 6 are found by id; slots 0 and 1 are the root and the search input, whose
        // tags the constructor clears.
        sViewsWithIds.put(ViewIds.clearButton, 2);
        sViewsWithIds.put(ViewIds.tabLayout, 3);
        sViewsWithIds.put(ViewIds.divider, 4);
        sViewsWithIds.put(ViewIds.viewPager, 5);
        sViewsWithIds.put(ViewIds.fragmentContainer, 6);
    }

    public EditAreaFragmentBinding(final DataBindingComponent bindingComponent, final View root)
    {
        // The array size 7 covers slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, EditAreaFragmentBinding.sIncludes, EditAreaFragmentBinding.sViewsWithIds));
    }

    public EditAreaFragmentBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array)
    {
        // The count 0 means no observed fields, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0, (View)array[4], (ImageView)array[2], (EditText)array[1], (FragmentContainerView)array[6], (TabLayout)array[3], (ViewPager2)array[5]);
        // Replaced with 8 by the invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;
        (this.rootLayout = (ConstraintLayout)array[0]).setTag((Object)null);
        this.searchInput.setTag((Object)null);
        setRootTag(root);
        this.inputAttrChanged = new ButtonClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Bit 8 is the only bit that executeBindings tests.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2)
    {
        return false;
    }

    @Override
    public void setLoading(final boolean b)
    {
        this.loading = b;
    }

    @Override
    public void setSearchText(final String searchText)
    {
        this.searchText = searchText;
    }

    @Override
    public void setViewModel(final EditAreaActivityViewModel viewModel)
    {
        this.viewModel = viewModel;
        synchronized (this)
        {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public final void afterTextChanged(final int n, final Editable editable)
    {
        final EditAreaActivityViewModel viewModel = this.viewModel;
        // The event is dropped when there is no view model or the editable is null.
        if (viewModel != null && editable != null)
        {
            editable.toString();
            // Converting to String hands the view model a copy of the text rather than the live
            // Editable.
            viewModel.onSearchTextChanged(editable.toString());
        }
    }

    @Override
    public void executeBindings()
    {
        long mDirtyFlags = 0L;
        synchronized (this)
        {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only bit 8 leads to work. For example, after setViewModel alone the flags are 2, and 2 &
        // 8 = 0, so nothing is rebound.
        if ((mDirtyFlags & 0x8L) != 0x0L)
        {
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, this.inputAttrChanged, null);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.loading == variableId) {
            // Casting to the primitive boolean unboxes, so a null value for the loading id throws
            // NullPointerException.
            setLoading((boolean) variable);
        } else if (jp.soldario.userapp.BR.searchText == variableId) {
            setSearchText((String) variable);
        } else if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((EditAreaActivityViewModel) variable);
        } else {
            // Ids other than loading, searchText and viewModel return false.
            variableSet = false;
        }
        return variableSet;
    }
}
