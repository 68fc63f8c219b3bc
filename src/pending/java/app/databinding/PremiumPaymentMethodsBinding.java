package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.soldario.userapp.viewmodel.premium.PremiumPaymentMethodListViewModel;

/**
 * The footer parameter is a credit-card header binding and the header parameter an
 * add-payment-method binding; the names are kept exactly as passed.
 */
public abstract class PremiumPaymentMethodsBinding extends ViewDataBinding {

    public PremiumPaymentMethodsBinding(Object bindingComponent, View root, int localFieldCount,
            Group group, RecyclerView methodList, View divider, RecyclerView cardList,
            CreditCardHeaderBinding includePaymentFooter,
            AddPaymentMethodBinding includePaymentHeader) {
        super(bindingComponent, root, localFieldCount);

        this.group = group;
        this.methodList = methodList;
        this.divider = divider;
        this.cardList = cardList;
        this.paymentFooter = includePaymentFooter;
        this.paymentHeader = includePaymentHeader;
    }

    public PremiumPaymentMethodListViewModel viewModel;
    public final Group group;
    public final RecyclerView methodList;
    public final View divider;
    public final RecyclerView cardList;
    public final CreditCardHeaderBinding paymentFooter;
    public final AddPaymentMethodBinding paymentHeader;

    public abstract void setViewModel(PremiumPaymentMethodListViewModel viewModel);
}
