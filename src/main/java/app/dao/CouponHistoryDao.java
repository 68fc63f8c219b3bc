/*
 * Declares a suspending insert and a suspending lookup of one NormalDispatchSettingsEntity, plus
 * observeCouponHistory, which returns a Flow so callers can watch that stored value over time.
 */
package app.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import app.entity.NormalDispatchSettingsEntity;

public interface CouponHistoryDao {
  public abstract Object insertCouponHistory(NormalDispatchSettingsEntity predispatchSettings,
      Continuation<? super Unit> $completion);

  public abstract Object findCouponHistory(Continuation<? super NormalDispatchSettingsEntity> $completion);

  public abstract Flow<NormalDispatchSettingsEntity> observeCouponHistory();
}
