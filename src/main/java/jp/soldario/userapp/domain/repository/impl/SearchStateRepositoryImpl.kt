/*
 * Bridges SearchState to Room: reads arrive as a Flow that re-emits on each change the DAO
 * observes, and saves insert a new entity.
 */
package jp.soldario.userapp.domain.repository.impl

import timber.log.Timber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.dao.RideReceiptDao
import app.entity.SearchStateEntity
import app.storage.SearchStore
import jp.soldario.userapp.state.SearchState

class SearchStateRepositoryImpl(
	private val dao: RideReceiptDao,
) : SearchStore {

	override fun getSearchFilters(): Flow<SearchState> =
		dao.observeAll().map { dto ->
			timber.log.Timber.d("Room SearchState observe:${dto?.searchState ?: SearchState.NONE}")
			// An absent row maps to SearchState.NONE, so collectors never receive null.
			dto?.searchState ?: SearchState.NONE
		}

	override suspend fun saveSearchState(state: SearchState) {
		timber.log.Timber.d("Room SearchState insert:$state")
		dao.insert(SearchStateEntity(searchState = state))
	}
}
