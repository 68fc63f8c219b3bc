/*
 * Routes search-progress actions to the use case: Started refreshes the state, and Finished checks
 * the service area.
 */
package jp.soldario.userapp.view.top.normal_order.normal_before_order

import jp.soldario.userapp.view.top.normal_order.normal_before_order.search_progress.SearchProgressAction

internal suspend fun NormalBeforeOrderFragmentViewModel.handleSearchProgressViewUiAction(searchProgressViewAction: SearchProgressAction) {
    when (searchProgressViewAction) {
        is SearchProgressAction.Started -> {
            useCase.refreshState()
        }
        is SearchProgressAction.Finished -> {
            useCase.checkServiceArea()
        }
    }
}
