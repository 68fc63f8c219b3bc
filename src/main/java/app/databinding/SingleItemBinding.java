/*
 * Abstract binding with no view references, only an empty-message item variable declared with an
 * abstract setItem; the constructor just forwards to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.chat.ui.MessageItem;

public abstract class SingleItemBinding extends ViewDataBinding
{
    public MessageItem.EmptyMessage item;

    public SingleItemBinding(final Object bindingComponent, final View root, final int n)
    {
        super(bindingComponent, root, n);
    }

    public abstract void setItem(final MessageItem.EmptyMessage p0);
}
