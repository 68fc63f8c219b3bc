/*
 * Base binding for a credit card list layout: a recycler view, an included empty-state binding and
 * a divider, plus a view model that subclasses set through the abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.soldario.userapp.viewmodel.payment.MenuCreditCardListViewModel;

public abstract class CreditCardListBinding extends ViewDataBinding {
    public final RecyclerView mCardList;
    public final TwoTextBinding mEmptyState;
    public final View mDivider;

    public MenuCreditCardListViewModel mViewModel;

    /**
     * Arguments are positional: the first three reach ViewDataBinding as component, root view and
     * local field count, whatever their names.
     */
    public CreditCardListBinding(Object view, View bindingComponent, int root, TwoTextBinding localFieldCount, RecyclerView view2, View fragmentId) {
        super(view, bindingComponent, root);
        this.mEmptyState = localFieldCount;
        this.mCardList = view2;
        this.mDivider = fragmentId;
    }

    public abstract void setViewModel(MenuCreditCardListViewModel viewModel);
}
