/*
 * Abstract data-binding holder for a card detail screen, giving typed access to a brand image, an
 * edit field, several text views and a root constraint layout, plus a view model reference. The
 * constructor only forwards the binding component, root view and count n to ViewDataBinding, then
 * stores each view it is handed. Subclasses assign viewModel through setViewModel and schedule
 * their own rebinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.viewmodel.payment.CABCardDetailViewModel;

public abstract class CabCardDetailBinding extends ViewDataBinding
{
    public final AppCompatImageView brandImage;
    public final AppCompatTextView cvcHintText;
    public final AppCompatEditText numberEdit;
    public final AppCompatTextView expiryText;
    public final AppCompatTextView errorText;
    public final AppCompatTextView nameText;
    public final AppCompatTextView submitText;
    public final ConstraintLayout rootLayout;
    /**
     * Public and not final; it stays null until a setViewModel implementation assigns it.
     */
    public CABCardDetailViewModel viewModel;

    /**
     * The parameter order differs from the field order, so a caller must pass views in this order;
     * several share a type, so a swap would still compile.
     */
    public CabCardDetailBinding(final Object bindingComponent, final View root, final int n, final AppCompatImageView brandImage, final AppCompatEditText numberEdit, final AppCompatTextView expiryText, final AppCompatTextView nameText, final ConstraintLayout rootLayout, final AppCompatTextView cvcHintText, final AppCompatTextView errorText, final AppCompatTextView submitText)
    {
        super(bindingComponent, root, n);
        this.brandImage = brandImage;
        this.numberEdit = numberEdit;
        this.expiryText = expiryText;
        this.nameText = nameText;
        this.rootLayout = rootLayout;
        this.cvcHintText = cvcHintText;
        this.errorText = errorText;
        this.submitText = submitText;
    }

    public abstract void setViewModel(final CABCardDetailViewModel p0);
}
