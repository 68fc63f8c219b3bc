/*
 * Declares the title, subtitle and value texts and the content layout of a layout bound to a
 * MessageItem.SystemMessage. A concrete subclass supplies the views and implements setItem.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.chat.ui.MessageItem;

public abstract class ConstraintLayoutBinding extends ViewDataBinding {

    public final AppCompatTextView titleText;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView valueText;
    /**
     * Null until something assigns it; the field alone does not rebind.
     */
    public MessageItem.SystemMessage item;

    public ConstraintLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText, ConstraintLayout contentLayout, AppCompatTextView subtitleText, AppCompatTextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    public abstract void setItem(MessageItem.SystemMessage item);

}
