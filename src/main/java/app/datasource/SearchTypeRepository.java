/*
 * A single suspending call that saves a SearchType, given a Continuation.
 */
package app.datasource;

import jp.soldario.userapp.state.SearchType;

import kotlin.coroutines.Continuation;

public interface SearchTypeRepository {
    Object saveSearchType(SearchType type, Continuation $completion);
}
