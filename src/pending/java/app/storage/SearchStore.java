package app.storage;

import flow.Flow;

import jp.soldario.userapp.state.SearchState;

import kotlin.Unit;

import coroutines.Continuation;

/**
 * Saves the search state and exposes search filters as a flow.
 */
public interface SearchStore {

    Object saveSearchState(SearchState searchState, Continuation<? super Unit> continuation);

    Flow getSearchFilters();
}
