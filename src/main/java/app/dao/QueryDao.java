package app.dao;

import java.util.List;

import app.entity.RideReceiptEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Ride receipt storage. observeAll emits the stored receipt (row 0, or null) again on each change, and findByKey yields
 * null when no row matches.
 */
public interface QueryDao {
  Flow<RideReceiptEntity> observeAll();

  Object findByKey(String key, Continuation<? super RideReceiptEntity> p1);

  Object insert(RideReceiptEntity entity, Continuation<? super Unit> p1);

  Object deleteAll(Continuation<? super Unit> p0);
}
