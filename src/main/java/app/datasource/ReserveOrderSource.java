/*
 * Keeps the reserve order. Clear and fetch are suspending, saveOrder stores an API
 * ReserveOrderResponse, and observeOrders exposes the domain ReserveOrder as a Flow. Each
 * suspending method returns either its result or the suspended marker.
 */
package app.datasource;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import jp.soldario.userapp.data.api.soldario.response.ReserveOrderResponse;

/**
 * 予約順番データソースのインターフェース。
 */
public interface ReserveOrderSource {
    Object clearOrders(Continuation<? super kotlin.Unit> continuation);

    Object fetchOrders(Continuation<? super jp.soldario.userapp.domain.model.ReserveOrder> continuation);

    Flow<jp.soldario.userapp.domain.model.ReserveOrder> observeOrders();

    Object saveOrder(ReserveOrderResponse reserveOrderResponse, Continuation<? super kotlin.Unit> continuation);
}
