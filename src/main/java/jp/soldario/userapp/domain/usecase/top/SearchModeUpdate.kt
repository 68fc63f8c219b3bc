package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.view.top.view_model.SearchMode

/**
 * Pure state update that stores [searchMode] into
 * `store.searchMode` while preserving all other fields.
 */
internal class SearchModeUpdate(
    private val searchMode: SearchMode,
) : (TopDomainModel) -> TopDomainModel {
    override fun invoke(states: TopDomainModel): TopDomainModel {
        // Only searchMode changes; copy keeps every other field.
        return states.copy(searchMode = searchMode)
    }
}
