package app.dao;

import app.entity.IsScheduledOrderAgreedEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Persists the scheduled order agreement flag. getScheduledOrderAgreed reads only the row whose id
 * is 0.
 */
public interface ScheduledOrderAgreedDao {
    public Object upsertScheduledOrderAgreed(IsScheduledOrderAgreedEntity entity, Continuation<? super Unit> $completion);

    public Object getScheduledOrderAgreed(Continuation<? super IsScheduledOrderAgreedEntity> $completion);
}
