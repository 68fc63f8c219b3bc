/*
 * Abstract binding for a card-entry form: it holds final references to the form's inputs, labels,
 * error label, content layout and submit button, plus a public view-model field that concrete
 * subclasses fill through setViewModel. The constructor passes the root view and local field count
 * to ViewDataBinding and stores each view exactly as given. It does no view lookup or null
 * checking of its own.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.soldario.userapp.viewmodel.payment.AddCABCardViewModel;

public abstract class AddCabCardBinding extends ViewDataBinding {
    public final AppCompatEditText cardNumberInput;
    public final AppCompatTextView cardNumberLabel;
    public final AppCompatEditText expiryInput;
    public final AppCompatTextView expiryLabel;
    public final AppCompatTextView holderLabel;
    public final AppCompatTextView securityCodeLabel;
    public final ConstraintLayout contentLayout;
    public final AppCompatEditText nameInput;
    public final AppCompatTextView nameLabel;
    public final MaterialButton submitButton;
    public final AppCompatTextView errorLabel;

    /**
     * Subclasses must pass the views in this parameter order, which differs from the field order:
     * errorLabel comes seventh, after securityCodeLabel and before contentLayout. Swapping two
     * views of the same type compiles but binds the wrong view.
     */
    public AddCabCardBinding(Object obj, View root, int localFieldCount,
                             AppCompatEditText cardNumberInput,
                             AppCompatTextView cardNumberLabel,
                             AppCompatEditText expiryInput,
                             AppCompatTextView expiryLabel,
                             AppCompatTextView holderLabel,
                             AppCompatTextView securityCodeLabel,
                             AppCompatTextView errorLabel,
                             ConstraintLayout contentLayout, AppCompatEditText nameInput, AppCompatTextView nameLabel,
                             MaterialButton submitButton) {
        super(obj, root, localFieldCount);
        this.cardNumberInput = cardNumberInput;
        this.cardNumberLabel = cardNumberLabel;
        this.expiryInput = expiryInput;
        this.expiryLabel = expiryLabel;
        this.holderLabel = holderLabel;
        this.securityCodeLabel = securityCodeLabel;
        this.errorLabel = errorLabel;
        this.contentLayout = contentLayout;
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.submitButton = submitButton;
    }

    public abstract void setViewModel(AddCABCardViewModel viewModel);

    /**
     * Not assigned anywhere in this class; it holds a value only once a subclass's setViewModel
     * stores one.
     */
    public AddCABCardViewModel viewModel;
}
