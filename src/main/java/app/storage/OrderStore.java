package app.storage;

import app.dispatch2.SearchingOrder;

import jp.soldario.userapp.domain.model.OrderNo;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Stores searching orders, clears them (fetchLatestOrder, as its implementation does), and reads one back by order
 * number.
 */
public interface OrderStore {

    Object saveOrder(SearchingOrder searchingOrder, Continuation<? super Unit> continuation);

    Object fetchLatestOrder(Continuation<? super Unit> continuation);

    Object fetchOrder(OrderNo orderNo, Continuation<? super SearchingOrder> continuation);
}
