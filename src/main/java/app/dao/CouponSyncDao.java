/*
 * Declares coroutine-style operations for CurrentReserveOrderEntity rows: insert, fetch all,
 * delete all, and a Flow that observes them.
 */
package app.dao;

import app.entity.CurrentReserveOrderEntity;

import kotlin.coroutines.Continuation;

public interface CouponSyncDao {
    Object insert(CurrentReserveOrderEntity coupon_using_table, Continuation $completion);

    kotlinx.coroutines.flow.Flow<CurrentReserveOrderEntity> observeAll();

    Object getAll(Continuation<? super CurrentReserveOrderEntity> $completion);

    Object deleteAll(Continuation $completion);
}
