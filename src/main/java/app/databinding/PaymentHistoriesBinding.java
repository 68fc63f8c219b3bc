/*
 * Pairs the payment history RecyclerView and its SwipeRefreshLayout with the bound
 * PaymentHistoriesViewModel. The views are stored once in the constructor. setViewModel, which a
 * subclass implements, is where the view model reaches the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.soldario.userapp.viewmodel.history.PaymentHistoriesViewModel;

public abstract class PaymentHistoriesBinding extends ViewDataBinding {

    public PaymentHistoriesBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView historyList, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);

        this.historyList = historyList;
        this.refreshLayout = refreshLayout;
    }

    public PaymentHistoriesViewModel viewModel;

    public final RecyclerView historyList;

    public final SwipeRefreshLayout refreshLayout;

    public abstract void setViewModel(PaymentHistoriesViewModel viewModel);
}
