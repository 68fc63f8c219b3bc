package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.view.payment.CouponListAdapter;

/**
 * Binding of the coupon list's row (layout coupon_list_item): binds the row's CouponViewModel.
 */
public abstract class CouponListItemBinding extends ViewDataBinding {

    @Nullable
    public CouponListAdapter.CouponViewModel item;

    public CouponListItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Nullable
    public CouponListAdapter.CouponViewModel getItem() {
        return item;
    }

    public abstract void setItem(@Nullable CouponListAdapter.CouponViewModel item);
}
