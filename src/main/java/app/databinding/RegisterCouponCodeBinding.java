/*
 * Declares the message text, code input and submit button of a coupon code layout with its
 * RegisterCouponCodeFragmentViewModel variable. The subclass supplies the views and implements
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.viewmodel.coupon.RegisterCouponCodeFragmentViewModel;

public abstract class RegisterCouponCodeBinding extends ViewDataBinding {

    public final TextView messageText;
    public final EditText codeInput;
    public final Button submitButton;
    public RegisterCouponCodeFragmentViewModel viewModel;

    public RegisterCouponCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView messageText, EditText codeInput, Button submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.codeInput = codeInput;
        this.submitButton = submitButton;
    }

    /**
     * Assigning the field above schedules nothing, so a view model change goes through this
     * setter.
     */
    public abstract void setViewModel(RegisterCouponCodeFragmentViewModel viewModel);

}
