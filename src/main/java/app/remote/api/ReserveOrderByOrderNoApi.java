/*
 * Suspend contract that lists reserve orders for order numbers given as plain strings and resumes
 * with a ReserveOrderListResponse.
 */
package app.remote.api;

import java.util.List;


import kotlin.coroutines.Continuation;

public interface ReserveOrderByOrderNoApi {

    Object reserveOrderListByOrderNo(List<String> orderNos, Continuation<? super jp.soldario.userapp.data.api.soldario.response.ReserveOrderListResponse> continuation);
}
