/*
 * Contract with a single suspending insert for a search type entity.
 */
package app.dao;

import app.entity.SearchTypeEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SearchTypeDao {

    Object insert(SearchTypeEntity searchTypeEntity, Continuation<? super Unit> continuation);
}
