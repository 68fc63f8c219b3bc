/*
 * Declares suspend-style storage that saves one EulaEntity and reads a EulaEntity back.
 */
package app.dao;

import app.entity.EulaEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SavedLocationStore {
   Object saveLocation(EulaEntity entity, Continuation<? super Unit> continuation);

   Object getLocations(Continuation<? super EulaEntity> continuation);
}
