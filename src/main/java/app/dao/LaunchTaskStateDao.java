/*
 * Declares storage for a launch task state entity: a one-shot suspend read, a Flow that observes
 * it, and a suspend insert.
 */
package app.dao;

import app.entity.LaunchTaskStateEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface LaunchTaskStateDao {
  Object getState(Continuation<? super LaunchTaskStateEntity> p0);

  Flow<LaunchTaskStateEntity> observeState();

  Object insert(LaunchTaskStateEntity entity, Continuation<? super Unit> p1);
}
