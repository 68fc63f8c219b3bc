/*
 * Binding base for a list row that also inflates its own layout through the static data-binding
 * helpers. The two inflate overloads chain: the short form supplies a null component, and the long
 * form inflates and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.editarea.inject.FavoriteAreaRecyclerAdapterData;
import app.res.LayoutIds;

/**
 * Abstract base for a list row that shows one name and binds a FavoriteAreaRecyclerAdapterData item.
 */
public abstract class ListItemBinding extends ViewDataBinding
{
    public final TextView nameText;
    public FavoriteAreaRecyclerAdapterData item;

    public ListItemBinding(final Object bindingComponent, final View root, final int n, final TextView nameText)
    {
        super(bindingComponent, root, n);
        this.nameText = nameText;
    }

    public static ListItemBinding inflate(final LayoutInflater inflater, final ViewGroup viewGroup, final boolean b)
    {
        DataBindingUtil.getDefaultComponent();
        // Passes a null binding component to the four-argument overload.
        return inflate(inflater, viewGroup, b, null);
    }

    public static ListItemBinding inflate(final LayoutInflater inflater, final ViewGroup viewGroup, final boolean b, final Object bindingComponent)
    {
        // The b flag decides whether the inflated view is attached to viewGroup. The cast holds
        // only if LayoutIds.listItem produces a ListItemBinding.
        return (ListItemBinding)inflateInternal(inflater, LayoutIds.listItem, viewGroup, b, bindingComponent);
    }

    public abstract void setItem(final FavoriteAreaRecyclerAdapterData p0);
}
