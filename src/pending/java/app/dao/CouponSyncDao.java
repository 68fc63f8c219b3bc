package app.dao;

import app.entity.CurrentReserveOrderEntity;

import lc.a_2;

/**
 * Contract for coupon sync storage, including a stream from observeAll.
 */
public interface CouponSyncDao {
    Object insert(CurrentReserveOrderEntity coupon_using_table, a_2 $completion);

    Kc.b_2 observeAll();

    Object getAll(a_2 $completion);

    Object deleteAll(a_2 $completion);
}
