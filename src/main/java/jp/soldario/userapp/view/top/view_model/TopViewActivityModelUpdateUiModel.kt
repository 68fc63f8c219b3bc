/*
 * Reduces a TopViewState to a copy whose blocked-UI flag, search mode and order type come from the
 * domain model and whose bottom nav and drawer menu come from the constructor. Other fields stay
 * unchanged.
 */
package jp.soldario.userapp.view.top.view_model

import jp.soldario.userapp.domain.usecase.top.TopDomainModel
import topview.BottomNavState
import topview.TopViewState

internal class TopViewActivityModelUpdateUiModel(
    private val domainModel: TopDomainModel,
    private val bottomNavState: BottomNavState,
    private val drawerMenu: DrawerMenu,
) :
    (TopViewState) -> TopViewState {
    override fun invoke(state: TopViewState): TopViewState {
        return state.copy(
            isBlockedUi = domainModel.isBlockedUi,
            searchMode = domainModel.searchMode,
            bottomNavState = bottomNavState,
            drawerMenu = drawerMenu,
            currentOrderType = domainModel.currentOrderType
        )
    }
}
