/*
 * Saves a SearchState through a suspend call and exposes the saved search filters as a Flow of
 * SearchState.
 */
package app.storage;

import kotlinx.coroutines.flow.Flow;

import jp.soldario.userapp.state.SearchState;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface SearchStore {

    Object saveSearchState(SearchState searchState, Continuation<? super Unit> continuation);

    Flow<SearchState> getSearchFilters();
}
