/*
 * Declares an item row's four views, an icon and three text views, for ItemBindingImpl to fill
 * from its mapped bindings; the constructor only hands the root and local field count to
 * ViewDataBinding and stores the references as given.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView valueText;

    public ItemBinding(Object bindingComponent, View root, int localFieldCount,
                       AppCompatImageView iconView,
                       AppCompatTextView titleText,
                       AppCompatTextView subtitleText,
                       AppCompatTextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
}
