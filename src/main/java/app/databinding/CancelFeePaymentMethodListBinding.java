/*
 * Declares the view references and the view model field shared by the cancellation-fee payment
 * method list binding. The concrete binding supplies every view through the constructor and
 * implements setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import jp.soldario.userapp.viewmodel.top.pay_cancellation_fee.CancelFeePaymentMethodListActivityViewModel;

public abstract class CancelFeePaymentMethodListBinding extends ViewDataBinding {

    public final Group groupContent;
    public final FragmentContainerView fragmentContainer;
    public final RecyclerView creditCardRecycler;
    public final View dividerView;
    public final RecyclerView addMethodRecycler;
    public final TwoTextBinding addPaymentMethodItem;
    public final LabelBinding2 creditCardHeader;
    public final View footerView;
    public final Toolbar toolbar;
    /**
     * Assigning this field alone schedules nothing. setViewModel in the concrete binding also sets
     * the dirty bit and requests a rebind.
     */
    public CancelFeePaymentMethodListActivityViewModel mViewModel;

    /**
     * Views are stored exactly as passed, and their order must match the casts in the subclass
     * constructor. The local field count goes to ViewDataBinding as the number of observable
     * fields.
     */
    public CancelFeePaymentMethodListBinding(Object _bindingComponent, View _root, int _localFieldCount, Group groupContent, FragmentContainerView fragmentContainer, RecyclerView creditCardRecycler, View dividerView, RecyclerView addMethodRecycler, TwoTextBinding addPaymentMethodItem, LabelBinding2 creditCardHeader, View footerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupContent = groupContent;
        this.fragmentContainer = fragmentContainer;
        this.creditCardRecycler = creditCardRecycler;
        this.dividerView = dividerView;
        this.addMethodRecycler = addMethodRecycler;
        this.addPaymentMethodItem = addPaymentMethodItem;
        this.creditCardHeader = creditCardHeader;
        this.footerView = footerView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(CancelFeePaymentMethodListActivityViewModel viewModel);



}
