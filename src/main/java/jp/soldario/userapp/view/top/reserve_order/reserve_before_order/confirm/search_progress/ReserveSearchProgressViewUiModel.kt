/*
 * Converts a ConfirmAction into the display state used by ReserveSearchProgressView.render. Open
 * starts the countdown, Cancel shows the ripple, Submit shows completion, and every other action
 * hides the view.
 */
package jp.soldario.userapp.view.top.reserve_order.reserve_before_order.confirm.search_progress

import jp.soldario.userapp.domain.usecase.top.reserve_order.before_order.confirm.ConfirmAction

data class ReserveSearchProgressViewUiModel(

    val searchProgressViewState: SearchProgressViewState = SearchProgressViewState.Idle,
) {
    companion object {
        /**
         * Used as an expression with no else branch, so every ConfirmAction case must be listed
         * for it to compile.
         */
        fun fromSearchState(searchState: ConfirmAction): ReserveSearchProgressViewUiModel {
            return ReserveSearchProgressViewUiModel(
                searchProgressViewState = when (searchState) {
                    is ConfirmAction.Close -> SearchProgressViewState.Idle
                    is ConfirmAction.Open -> SearchProgressViewState.Searching
                    is ConfirmAction.Cancel -> SearchProgressViewState.EffectShown
                    is ConfirmAction.Back,
                    is ConfirmAction.Refresh,
                    is ConfirmAction.Retry-> SearchProgressViewState.Idle
                    is ConfirmAction.Submit -> SearchProgressViewState.Completed
                }
            )
        }
    }

    /**
     * The view's render handles each of these four states.
     */
    sealed interface SearchProgressViewState {
        object Idle : SearchProgressViewState

        object Searching : SearchProgressViewState

        object Completed : SearchProgressViewState

        object EffectShown : SearchProgressViewState
    }
}
