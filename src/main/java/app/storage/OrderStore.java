package app.storage;

import app.dispatch2.SearchingOrder;

import jp.soldario.userapp.domain.model.OrderNo;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Stores searching orders; they can be read back as the latest one or by order number.
 */
public interface OrderStore {

    Object saveOrder(SearchingOrder searchingOrder, Continuation<? super Unit> continuation);

    Object fetchLatestOrder(Continuation<? super SearchingOrder> continuation);

    Object fetchOrder(OrderNo orderNo, Continuation<? super SearchingOrder> continuation);
}
