/*
 * Declares a Flow of OrderTypeEntity values to observe, plus a suspending load call that takes an
 * OrderTypeEntity.
 */
package app.dao;

import app.entity.OrderTypeEntity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface CouponHistorySource {
    Flow<OrderTypeEntity> observeCouponHistory();

    Object loadCouponHistory(OrderTypeEntity orderType, Continuation<? super kotlin.Unit> continuation);
}
