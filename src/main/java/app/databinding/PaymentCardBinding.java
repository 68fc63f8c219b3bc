/*
 * Base binding for a credit card row with a switch and a divider. It exposes the card and its
 * checked state as variables that subclasses implement, and static helpers inflate its layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;
import jp.soldario.userapp.domain.model.PaymentMethod;
import jp.soldario.userapp.view.custom_view.SafeSwitch;

public abstract class PaymentCardBinding extends ViewDataBinding {
    public final View mDivider;
    public final SafeSwitch mSwitch;
    public PaymentMethod.Private.CreditCard mCreditCard;
    public boolean mChecked;

    public PaymentCardBinding(Object view, View bindingComponent, int root, SafeSwitch localFieldCount, View view2) {
        super(view, bindingComponent, root);
        this.mSwitch = localFieldCount;
        this.mDivider = view2;
    }

    /**
     * Delegates to the four-argument overload with a null component.
     */
    public static PaymentCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    public static PaymentCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // inflateInternal inflates the layout with this resource id into parent, attaching it only
        // when attachToParent is true; the cast requires that layout's binding to extend this
        // class.
        return (PaymentCardBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds4.resIdS2, parent, attachToParent, component);
    }

    public abstract void setCreditCard(PaymentMethod.Private.CreditCard parent);

    public abstract void setChecked(boolean parent);
}
