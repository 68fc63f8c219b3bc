package jp.soldario.userapp.view.top

import com.google.android.material.navigation.NavigationBarItemView as a_2
import com.google.android.material.navigation.NavigationBarMenuView as b_2
import androidx.core.view.children

private object FooterBadgeItemsSelector : (b_2) -> Sequence<a_2> {
    /**
     * Lazily keeps only the direct children of menuView that are a_2, for footer badges.
     */
    inline fun itemViewsOf(menuView: b_2): Sequence<a_2> = menuView.children.mapNotNull(FooterBadgeItemFilter)
    override fun invoke(menuView: b_2) = itemViewsOf(menuView)
}
