/*
 * Abstract data binding holder for the credit card entry screen. It keeps final references to the
 * screen's views, including two nested SwitchItemBinding2 rows, plus a mutable viewModel field.
 * The views are fixed once by the constructor, while setViewModel is left abstract, so each
 * subclass decides how the model is stored and pushed into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.soldario.userapp.viewmodel.payment.AddCreditCardViewModel;

public abstract class AddCreditCardBinding extends ViewDataBinding {

    public final MaterialButton registerButton;
    public final AppCompatTextView seeDetailText;
    public final LinearLayoutCompat leftContainer;
    public final LinearLayoutCompat rightContainer;
    public final AppCompatEditText cardNumberInput;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView helpImageView;
    /**
     * Unlike the view fields this is not final, so it can change after construction and stays null
     * until something assigns it.
     */
    public AddCreditCardViewModel viewModel;
    public final ScrollView scrollView;
    public final LinearLayoutCompat ownerLayout;
    public final AppCompatTextView expiredText;
    public final LinearLayoutCompat moneyforwardLayout;
    /**
     * Nested include bindings for the Concur and Moneyforward link rows, not plain views.
     */
    public final SwitchItemBinding2 linkMoneyforward;
    public final SwitchItemBinding2 linkConcur;
    public final FrameLayout frameLayout;
    public final FrameLayout helpLayout;

    /**
     * Arguments arrive in a fixed positional order that differs from the field order above. The
     * first SwitchItemBinding2 becomes linkConcur and the second becomes linkMoneyforward, so
     * swapping them at a call site would cross-wire the two rows without any error. The object,
     * root and int go straight to ViewDataBinding.
     */
    public AddCreditCardBinding(Object obj, View root, int i, ConstraintLayout constraintLayout, FrameLayout frameLayout2, AppCompatEditText appCompatEditText, LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2, FrameLayout frameLayout3, AppCompatImageView appCompatImageView, LinearLayoutCompat linearLayoutCompat3, SwitchItemBinding2 switchItemBinding, SwitchItemBinding2 switchItemBinding2, MaterialButton materialButton, ScrollView scrollView2, LinearLayoutCompat linearLayoutCompat4, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, root, i);
        this.rootLayout = constraintLayout;
        this.frameLayout = frameLayout2;
        this.cardNumberInput = appCompatEditText;
        this.leftContainer = linearLayoutCompat;
        this.rightContainer = linearLayoutCompat2;
        this.helpLayout = frameLayout3;
        this.helpImageView = appCompatImageView;
        this.moneyforwardLayout = linearLayoutCompat3;
        this.linkConcur = switchItemBinding;
        this.linkMoneyforward = switchItemBinding2;
        this.registerButton = materialButton;
        this.scrollView = scrollView2;
        this.ownerLayout = linearLayoutCompat4;
        this.seeDetailText = appCompatTextView;
        this.expiredText = appCompatTextView2;
    }

    /**
     * Subclasses implement this to store the model and schedule a rebind; nothing in this class
     * reads viewModel itself.
     */
    public abstract void setViewModel(AddCreditCardViewModel addCreditCardViewModel);
}
