/*
 * Abstract binding that holds a linear list layout and a CreditCardItem field, leaving setItem for
 * concrete subclasses to implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LinearListBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.LinearLayoutCompat listLayout;
    public app.payment.ui.PaymentCardItem.CreditCardItem item;
    public LinearListBinding(Object localBinding, View root , int localFieldCount, androidx.appcompat.widget.LinearLayoutCompat listLayout) {
        super(localBinding, root, localFieldCount);
        this.listLayout = listLayout;
    }
    public abstract void setItem(app.payment.ui.PaymentCardItem.CreditCardItem item);
}
