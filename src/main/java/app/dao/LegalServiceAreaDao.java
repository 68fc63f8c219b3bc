/*
 * Declares suspending calls that store LegalServiceAreaEntity lists and look them up by prefecture
 * name.
 */
package app.dao;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface LegalServiceAreaDao {
   Object insertAll(List<app.entity.LegalServiceAreaEntity> entities, Continuation<? super kotlin.Unit> continuation);

   /**
    * Yields every matching row as a list, not a single entity.
    */
   Object findByPrefectureName(String prefectureName, Continuation<? super List<app.entity.LegalServiceAreaEntity>> continuation);
}
