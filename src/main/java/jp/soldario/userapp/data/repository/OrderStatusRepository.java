package jp.soldario.userapp.data.repository;

/**
 * Order status, looked up or cancelled by order number.
 */
public interface OrderStatusRepository {
    Object fetchOrderStatus(jp.soldario.userapp.domain.model.OrderNo orderNo, kotlin.coroutines.Continuation continuation);
    Object fetchOrderHistory(kotlin.coroutines.Continuation continuation);
    Object cancelOrder(jp.soldario.userapp.domain.model.OrderNo orderNo, kotlin.coroutines.Continuation continuation);
    Object refreshOrderStatus(kotlin.coroutines.Continuation continuation);
    kotlinx.coroutines.flow.Flow orderStatusFlow();
}
