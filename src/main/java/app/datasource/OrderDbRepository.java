package app.datasource;

import jp.soldario.userapp.data.api.base_system.response.GetOrderHistoryResponse;
import jp.soldario.userapp.domain.model.OrderNo;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Order history is observed as a Flow; single orders are fetched by OrderNo.
 */
public interface OrderDbRepository {
    Flow observeOrderHistory();
    Object clearOrderHistory(Continuation $completion);
    Object fetchOrderDetail(OrderNo orderNo, Continuation $completion);
    Object refreshOrderHistory(Continuation $completion);
    Object saveOrderHistory(GetOrderHistoryResponse response, Continuation $completion);
}
