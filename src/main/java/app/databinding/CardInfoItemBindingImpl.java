/*
 * Binds one favorite-area row: the view model's title and sub text are written into two text views
 * whenever the view model is replaced or all bindings are invalidated. It extends CardBinding, and
 * its constructor hands the mapped views to that class. There are no observed fields, so
 * setViewModel and invalidateAll are the only sources of dirty bits, and executeBindings consumes
 * them under the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.editarea.inject.FavoriteAreaRecyclerAdapterData;
import app.res.ViewIds;

public class CardInfoItemBindingImpl extends CardBinding
{
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    // dirty bits: 1 = view model, 2 = all
    public long mDirtyFlags;

    static
    {
        sViewsWithIds = new SparseIntArray();
        // Only the image is found by id, in slot 3; slots 0 to 2 are the views whose tags the
        // constructor clears.
        sViewsWithIds.put(ViewIds.cardImage, 3);
    }

    public CardInfoItemBindingImpl(final DataBindingComponent bindingComponent, final View root)
    {
        // The array size 4 covers slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, CardInfoItemBindingImpl.sIncludes, CardInfoItemBindingImpl.sViewsWithIds));
    }

    public CardInfoItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] array)
    {
        // The count 0 of observed fields matches onFieldChange, which always returns false.
        super(bindingComponent, root, 0, (ImageView)array[3], (RelativeLayout)array[0], (TextView)array[2], (TextView)array[1]);
        // Set after super returns; invalidateAll below replaces it with 2.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.descriptionText.setTag((Object)null);
        setRootTag(root);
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
            // Bit 2 lies inside mask 0x3, so a full invalidation rewrites both texts.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int variableId, final Object variable, final int n)
    {
        // Nothing is registered for observation, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void setViewModel(final FavoriteAreaRecyclerAdapterData viewModel)
    {
        this.viewModel = viewModel;
        synchronized (this)
        {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings()
    {
        long mDirtyFlags = 0;
        synchronized (this)
        {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final FavoriteAreaRecyclerAdapterData viewModel = this.viewModel;
        // 0x3 covers the view model bit 1 and the all bit 2; with flags of 1, 2 or 3 both texts
        // are written.
        final long n = mDirtyFlags & 0x3L;
        String titleText = null;
        String subText = null;
        // With a null view model both texts are set to null, which empties the row.
        if (n != 0L && viewModel != null)
        {
            titleText = viewModel.getTitleText();
            subText = viewModel.getSubText();
        }
        else
        {
            titleText = null;
            subText = null;
        }
        if (n != 0L)
        {
            // titleText receives the sub text and descriptionText receives the title text.
            TextViewBindingAdapter.setText(this.titleText, subText);
            TextViewBindingAdapter.setText(this.descriptionText, titleText);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; other ids return false.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((FavoriteAreaRecyclerAdapterData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
