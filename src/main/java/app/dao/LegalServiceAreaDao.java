package app.dao;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface LegalServiceAreaDao {
   /**
    * Stores the given areas in one call.
    */
   Object insertAll(List entities, Continuation continuation);

   Object findByPrefectureName(String prefectureName, Continuation continuation);
}
