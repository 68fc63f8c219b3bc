/*
 * Abstract binding for a history screen that holds a RecyclerView and a SwipeRefreshLayout, both
 * set once by the constructor, plus a RideHistoriesViewModel field that concrete subclasses assign
 * in setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.soldario.userapp.viewmodel.history.RideHistoriesViewModel;

public abstract class RideHistoriesBinding extends ViewDataBinding {

    public final RecyclerView historyList;

    public final SwipeRefreshLayout refreshLayout;

    public RideHistoriesViewModel viewModel;

    public RideHistoriesBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView historyList, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.historyList = historyList;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(RideHistoriesViewModel ViewModel);

}
