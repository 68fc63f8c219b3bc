/*
 * Abstract binding holder for a dialog layout with a title, a message, an icon and two Material
 * buttons. It declares no variables, so it only exposes views; the constructor forwards the
 * component, root and count to ViewDataBinding, then stores the five views in parameter order,
 * positive button first.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DualButtonDialogBinding extends ViewDataBinding
{
    public final MaterialButton negativeButton;
    public final MaterialButton positiveButton;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView messageText;
    public final AppCompatTextView titleText;

    public DualButtonDialogBinding(final Object bindingComponent, final View root, final int n, final MaterialButton positiveButton, final MaterialButton negativeButton, final AppCompatImageView iconImage, final AppCompatTextView titleText, final AppCompatTextView messageText)
    {
        super(bindingComponent, root, n);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
