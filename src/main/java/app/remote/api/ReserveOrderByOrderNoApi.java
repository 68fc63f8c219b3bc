package app.remote.api;

import java.util.List;

import jp.soldario.userapp.domain.model.OrderNo;

import kotlin.coroutines.Continuation;

/**
 * Fetches reserve orders for the given order numbers.
 */
public interface ReserveOrderByOrderNoApi {

    Object reserveOrderListByOrderNo(List<OrderNo> orderNos, Continuation<? super Object> continuation);
}
