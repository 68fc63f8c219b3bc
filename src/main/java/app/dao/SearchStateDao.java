/*
 * Declares a suspending insert of a SearchStateEntity and a Flow that observes the stored state.
 */
package app.dao;

import app.entity.SearchStateEntity;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface SearchStateDao {
   Object insert(SearchStateEntity entity, Continuation continuation);

   Flow observeAll();
}
