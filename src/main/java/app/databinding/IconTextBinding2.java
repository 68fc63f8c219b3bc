/*
 * Abstract binding base that holds an icon image view and a label text view; a subclass locates
 * both views and passes them in with its observed-field count.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding2 extends ViewDataBinding {
    public final AppCompatTextView labelText;
    public final AppCompatImageView iconImage;

    public IconTextBinding2(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView iconImage
        , AppCompatTextView labelText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.labelText = labelText;
    }
}
