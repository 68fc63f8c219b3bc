/*
 * Declares the account table operations: suspend-style reads and writes that take a Kotlin
 * Continuation and return Object, plus two Flow observers, one over all rows and one over the rows
 * marked default.
 */
package app.dao;

import java.util.List;

import app.entity.BusinessAccountEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface AccountDao {
  Object insertAll(List<BusinessAccountEntity> list, Continuation<? super Unit> p1);

  Object getAll(Continuation<? super List<BusinessAccountEntity>> p0);

  Flow<List<BusinessAccountEntity>> observeAll();

  Flow<List<BusinessAccountEntity>> observeDefault();

  Object getDefault(Continuation<? super BusinessAccountEntity> p0);

  Object deleteById(String id, Continuation<? super Unit> p1);

  Object insert(BusinessAccountEntity entity, Continuation<? super Unit> p1);
}
