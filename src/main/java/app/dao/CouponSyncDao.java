package app.dao;

import app.entity.CurrentReserveOrderEntity;

import kotlin.coroutines.Continuation;

/**
 * Contract for coupon sync storage, including a stream from observeAll.
 */
public interface CouponSyncDao {
    Object insert(CurrentReserveOrderEntity coupon_using_table, Continuation $completion);

    kotlinx.coroutines.flow.Flow observeAll();

    Object getAll(Continuation $completion);

    Object deleteAll(Continuation $completion);
}
