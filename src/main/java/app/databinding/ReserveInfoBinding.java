/*
 * Abstract binding for a row of title, value and subtitle texts in a constraint layout, carrying a
 * DriverMessage item that concrete subclasses set through setItem.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ReserveInfoBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView valueText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public app.chat.ui.MessageItem.DriverMessage item;
    /**
     * The four views are stored in the order passed; titleText, valueText and subtitleText share a
     * type, so their order matters.
     */
    public ReserveInfoBinding(Object localBinding, View root , int localFieldCount, androidx.appcompat.widget.AppCompatTextView titleText, androidx.appcompat.widget.AppCompatTextView valueText, androidx.appcompat.widget.AppCompatTextView subtitleText, androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        super(localBinding, root, localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
    }
    public abstract void setItem(app.chat.ui.MessageItem.DriverMessage item);
}
