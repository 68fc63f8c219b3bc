/*
 * Abstract binding holder for a row made of a switch and a label inside a constraint layout. With
 * no variables, it only gives typed access to those views, which the constructor stores after
 * forwarding to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchRowBinding extends ViewDataBinding
{
    public final SwitchCompat switchView;
    public final ConstraintLayout rootLayout;
    public final TextView labelText;

    public SwitchRowBinding(final Object bindingComponent, final View root, final int n, final SwitchCompat switchView, final TextView labelText, final ConstraintLayout rootLayout)
    {
        super(bindingComponent, root, n);
        this.switchView = switchView;
        this.labelText = labelText;
        this.rootLayout = rootLayout;
    }
}
