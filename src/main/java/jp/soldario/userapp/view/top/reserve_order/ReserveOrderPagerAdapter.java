/*
 * Supplies the fragments for a ViewPager2 of reservation pages, mapping each position to a
 * ReserveOrderPage constant and creating a new fragment for it.
 */
package jp.soldario.userapp.view.top.reserve_order;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.confirm.ReserveBeforeOrderConfirmFragment;
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.ReserveBeforeOrderTimeSelectFragment;
import jp.soldario.userapp.view.top.reserve_order.reserve_on_order.ReserveOnOrderFragment;

public final class ReserveOrderPagerAdapter extends FragmentStateAdapter {

    public ReserveOrderPagerAdapter(@NonNull FragmentManager fm,
                                    @NonNull Lifecycle lifecycle) {
        super(fm, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The switch over the enum must cover every constant, so adding one to ReserveOrderPage
        // without a case here fails to compile.
        return switch (ReserveOrderPage.Companion.fromIndex(position)) {
            case BEFORE_ORDER_TIME_SELECT -> new ReserveBeforeOrderTimeSelectFragment();
            case BEFORE_ORDER_CONFIRM -> new ReserveBeforeOrderConfirmFragment();
            case ON_ORDER -> new ReserveOnOrderFragment();
        };
    }

    @Override
    public int getItemCount() {
        // The count follows the number of ReserveOrderPage constants, so positions run from 0 to
        // that count minus one.
        return ReserveOrderPage.values().length;
    }
}
