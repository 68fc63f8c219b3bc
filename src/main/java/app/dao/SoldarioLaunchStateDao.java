/*
 * Declares a suspending save and a suspending lookup of one SoldarioLaunchStateEntity, plus
 * observeSoldarioLaunchState, which returns a Flow for watching that entity over time.
 */
package app.dao;

import jp.soldario.userapp.data.db.entity.SoldarioLaunchStateEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface SoldarioLaunchStateDao {
  public abstract Object insertSoldarioLaunchState(SoldarioLaunchStateEntity launchState,
      Continuation<? super Unit> $completion);

  public abstract Object findSoldarioLaunchState(Continuation<? super SoldarioLaunchStateEntity> $completion);

  public abstract Flow<SoldarioLaunchStateEntity> observeSoldarioLaunchState();
}
