package app.dao;

import app.entity.IsRideShareAgreedEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Persists the ride share agreement flag. getRideShareAgreed reads only the row whose id is 0.
 */
public interface RideShareAgreedDao {
    public Object upsertRideShareAgreed(IsRideShareAgreedEntity entity, Continuation<? super Unit> $completion);

    public Object getRideShareAgreed(Continuation<? super IsRideShareAgreedEntity> $completion);
}
