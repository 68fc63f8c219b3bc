/*
 * Suspend contract that lists reserve orders for a language string and a nullable page number.
 */
package app.remote.api;

import kotlin.coroutines.Continuation;

public interface ReserveOrderApi {

    Object reserveOrderList(String lang, Integer page, Continuation<? super jp.soldario.userapp.data.api.soldario.response.ReserveOrderListResponse> continuation);
}
