/*
 * Collects the views of the premium payment-method screen (a Group, a divider and two
 * RecyclerViews) together with two nested bindings for included rows and the bound
 * PremiumPaymentMethodListViewModel. The constructor passes the setup to ViewDataBinding and
 * stores each reference once. How the view model is applied is left to setViewModel in a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.soldario.userapp.viewmodel.premium.PremiumPaymentMethodListViewModel;

/**
 * The footer is the add-payment-method row's binding and the header the credit-card header's
 * binding, as the concrete binding passes them.
 */
public abstract class PremiumPaymentMethodsBinding extends ViewDataBinding {

    public PremiumPaymentMethodsBinding(Object bindingComponent, View root, int localFieldCount,
            Group group, RecyclerView methodList, View divider, RecyclerView cardList,
            TwoTextBinding includePaymentFooter,
            LabelBinding2 includePaymentHeader) {
        super(bindingComponent, root, localFieldCount);

        // Each argument goes to the field of the same position; the two include arguments become
        // paymentFooter and paymentHeader.
        this.group = group;
        this.methodList = methodList;
        this.divider = divider;
        this.cardList = cardList;
        this.paymentFooter = includePaymentFooter;
        this.paymentHeader = includePaymentHeader;
    }

    /**
     * The view model is the only field that can change after construction; the views and nested
     * bindings are final.
     */
    public PremiumPaymentMethodListViewModel viewModel;
    public final Group group;
    public final RecyclerView methodList;
    public final View divider;
    public final RecyclerView cardList;
    public final TwoTextBinding paymentFooter;
    public final LabelBinding2 paymentHeader;

    public abstract void setViewModel(PremiumPaymentMethodListViewModel viewModel);
}
