/*
 * Holds an OrderType: a Flow of OrderType to observe, and a suspending save that completes with
 * Unit.
 */
package app.datasource;

import jp.soldario.userapp.state.OrderType;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface OrderTypeRepository {
    Flow<OrderType> observeOrderType();
    Object saveOrderType(OrderType type, Continuation<? super kotlin.Unit> $completion);
}
