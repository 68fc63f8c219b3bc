/*
 * Abstract binding for a row with a primary and a secondary text view. The bound user message is
 * held in mItem, and subclasses decide through setItem how it reaches the views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.chat.ui.MessageItem;

public abstract class EntryItemBinding extends ViewDataBinding {

    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;
    public MessageItem.UserMessage mItem;


    public EntryItemBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView primaryText, AppCompatTextView secondaryText) {

        super(bindingComponent, root, localFieldCount);

        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public abstract void setItem(MessageItem.UserMessage item);

}
