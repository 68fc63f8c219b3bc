/*
 * Suspend contract that submits one ReserveOrderData and resumes with a
 * CreateReserveOrderResponse.
 */
package app.remote.api;

import app.booking.data.ReserveOrderData;

import kotlin.coroutines.Continuation;

public interface OrderApi {

    Object submitOrder(ReserveOrderData reserveOrderData, Continuation<? super jp.soldario.userapp.data.api.soldario.response.CreateReserveOrderResponse> continuation);
}
