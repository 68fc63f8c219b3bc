package app.pager;

import androidx.viewpager2.widget.ViewPager2;
import jp.soldario.userapp.view.top.normal_order.NormalOrderPage;

/**
 * Binding adapter of the normal-order pager: shows the page the UI state names (a page's position is its ordinal
 * in NormalOrderPage, as NormalOrderPage.fromOrdinal reads it back), as pager.ViewPagerBindingAdapter does for the
 * reserve-order pager.
 */
public final class ImageBindings {
    public static void setPage(ViewPager2 pager, NormalOrderPage page) {
        // The binding passes null until its UI state is set.
        if (page != null) {
            pager.setCurrentItem(page.ordinal());
        }
    }
}
