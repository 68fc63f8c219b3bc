/*
 * Abstract binding holder for a layout with one icon image and one label text. It has no
 * variables; the constructor forwards to ViewDataBinding and stores both views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding extends ViewDataBinding
{
    public final AppCompatImageView iconImage;
    public final AppCompatTextView labelText;

    public IconLabelBinding(final Object bindingComponent, final View root, final int n, final AppCompatImageView iconImage, final AppCompatTextView labelText)
    {
        super(bindingComponent, root, n);
        this.iconImage = iconImage;
        this.labelText = labelText;
    }
}
