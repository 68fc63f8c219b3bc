package pager;

import androidx.viewpager2.widget.ViewPager2;

import jp.soldario.userapp.view.top.reserve_order.ReserveOrderPage;

/**
 * Binding adapter of the reserve-order pager: shows the page the UI state names (a page's position is its index
 * in ReserveOrderPage, as ReserveOrderPage.fromIndex reads it back).
 */
public final class ViewPagerBindingAdapter {
    public static void setPage(ViewPager2 pager, ReserveOrderPage page) {
        // The binding passes null until its UI state is set.
        if (page != null) {
            pager.setCurrentItem(page.ordinal());
        }
    }
}
