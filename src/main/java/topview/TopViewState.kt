package topview

import jp.soldario.userapp.R
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.view.top.view_model.DrawerMenu
import jp.soldario.userapp.view.top.view_model.SearchMode

/**
 * The top screen's state as TopViewActivityModel holds it; the defaults are those of TopDomainModel.
 */
data class TopViewState(
    val isBlockedUi: Boolean = true,
    val searchMode: SearchMode = SearchMode.NORMAL,
    val bottomNavState: BottomNavState = BottomNavState(R.id.nav_normal),
    val drawerMenu: DrawerMenu = DrawerMenu(),
    val currentOrderType: OrderType = OrderType.NORMAL
)
