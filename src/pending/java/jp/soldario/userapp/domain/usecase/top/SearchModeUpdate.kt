package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.view.top.view_model.SearchMode
import topview.TopViewState

/**
 * Pure state update that stores [searchMode] into
 * `store.searchMode` while preserving all other fields.
 */
internal class SearchModeUpdate(
    private val searchMode: SearchMode,
) : (TopViewState) -> TopViewState {
    override fun invoke(states: TopViewState): TopViewState {
        // Only searchMode changes; copy keeps every other field.
        return states.copy(searchMode = searchMode)
    }
}
