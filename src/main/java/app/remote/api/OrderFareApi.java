/*
 * Suspend contract that fetches the fare for an order number and a distance, with an Object
 * result.
 */
package app.remote.api;

import jp.soldario.userapp.domain.model.OrderNo;

import kotlin.coroutines.Continuation;

public interface OrderFareApi {

    Object fetchOrderFare(OrderNo orderNo, double distance, Continuation<? super Object> continuation);
}
