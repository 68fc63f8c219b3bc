/*
 * Holds the views of a friend-referral coupon form, together with a bindable
 * RegisterFriendReferralCouponViewModel. The views are a title TextView, an EditText for the code
 * and a register Button. The constructor takes them in the order title, edit field, button and
 * stores each in a final field. The view model is assigned through the abstract setViewModel,
 * which a generated subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.viewmodel.friend_referral.RegisterFriendReferralCouponViewModel;

public abstract class FriendReferralCouponBinding extends ViewDataBinding {

    @NonNull
    public final EditText enterFriendReferralCodeEdit;

    @NonNull
    public final Button registerButton;

    @NonNull
    public final TextView titleText;

    @Bindable
    public RegisterFriendReferralCouponViewModel viewModel;

    public FriendReferralCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextView titleText,
                                       EditText enterFriendReferralCodeEdit,
                                       Button registerButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.enterFriendReferralCodeEdit = enterFriendReferralCodeEdit;
        this.registerButton = registerButton;
    }

    public abstract void setViewModel(@Nullable RegisterFriendReferralCouponViewModel viewModel);
}
