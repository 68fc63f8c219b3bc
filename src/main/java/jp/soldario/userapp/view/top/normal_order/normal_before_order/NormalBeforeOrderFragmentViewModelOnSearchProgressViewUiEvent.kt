/*
 * Routes each search-progress step to a use-case fetch: Searching fetches limited cars, and Idle
 * fetches dispatch settings.
 */
package jp.soldario.userapp.view.top.normal_order.normal_before_order

import jp.soldario.userapp.view.top.normal_order.normal_before_order.search_progress.SearchProgressStep

internal suspend fun NormalBeforeOrderFragmentViewModel.handleSearchProgressViewUiEvent(searchProgressStep: SearchProgressStep) {
    when (searchProgressStep) {
        is SearchProgressStep.Searching -> {
            useCase.fetchLimitedCars()
        }
        is SearchProgressStep.Idle -> {
            useCase.fetchDispatchSettings()
        }
    }
}
