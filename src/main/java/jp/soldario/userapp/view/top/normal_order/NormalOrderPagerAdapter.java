package jp.soldario.userapp.view.top.normal_order;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import jp.soldario.userapp.view.top.normal_order.normal_before_order.NormalBeforeOrderFragment;
import jp.soldario.userapp.view.top.normal_order.normal_on_order.NormalOnOrderFragment;

import kotlin.NoWhenBranchMatchedException;

/**
 * 通常配車の ViewPager2 アダプタ。[NormalBeforeOrderFragment]
 * と [NormalOnOrderFragment] を提供する。
 */
public final class NormalOrderPagerAdapter extends FragmentStateAdapter {


    /**
     * Provides one page per NormalOrderPage value, in the order that fromOrdinal maps positions.
     */
    public NormalOrderPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int position) {
        // Position is taken as a NormalOrderPage index; an index outside the enum is rejected by
        // fromOrdinal.
        NormalOrderPage orderPage = NormalOrderPage.Companion.fromOrdinal(position);
        Fragment fragment;
        switch (orderPage) {
            case BEFORE_PAGE:
                fragment = new NormalBeforeOrderFragment();
                break;
            case ON_ORDER_PAGE:
                fragment = new NormalOnOrderFragment();
                break;
            default:
                // Reached only if a NormalOrderPage value has no case here, so new values need a
                // branch.
                throw new NoWhenBranchMatchedException();
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        // The page count follows the enum size, so adding a value adds a page.
        return NormalOrderPage.values().length;
    }
}
