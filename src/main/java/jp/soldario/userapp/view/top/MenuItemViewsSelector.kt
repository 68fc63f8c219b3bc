package jp.soldario.userapp.view.top

import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.material.navigation.NavigationBarMenuView
import androidx.core.view.children

private object MenuItemViewsSelector : (NavigationBarMenuView) -> Sequence<NavigationBarItemView> {
    /**
     * Lazily keeps only the direct children of menuView that are NavigationBarItemView, in child order.
     */
    inline fun itemViewsOf(menuView: NavigationBarMenuView): Sequence<NavigationBarItemView> = menuView.children.mapNotNull(ItemViewFilter)
    override fun invoke(menuView: NavigationBarMenuView) = itemViewsOf(menuView)
}
