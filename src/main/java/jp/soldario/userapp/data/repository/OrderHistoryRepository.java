package jp.soldario.userapp.data.repository;

public interface OrderHistoryRepository {
    Object fetchOrderHistories(kotlin.coroutines.Continuation<? super jp.soldario.userapp.domain.model.OrderModel> continuation);
    Object fetchOrderDetail(jp.soldario.userapp.domain.model.OrderNo orderNo, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    /**
     * Paged fetch: the page number, page size and the order statuses to fetch are passed to the
     * order history API.
     */
    Object getOrderList(int page, int limit, java.util.List<jp.soldario.userapp.model.datastore.local.config.OrderStatus> filters, kotlin.coroutines.Continuation<? super java.util.List<jp.soldario.userapp.domain.model.OrderModel>> continuation);
    Object isIncompleteNormalOrder(kotlin.coroutines.Continuation<? super Boolean> continuation);
    Object convertOrderPaymentMethod(jp.soldario.userapp.domain.model.OrderModel orderModel, kotlin.coroutines.Continuation<? super jp.soldario.userapp.domain.model.PaymentMethod> continuation);
    /**
     * Fetches the newest order and stores it as the current order, or deletes the stored one when
     * the server has none.
     */
    Object deleteOrderHistories(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    kotlinx.coroutines.flow.Flow<jp.soldario.userapp.util.Option<jp.soldario.userapp.domain.model.OrderModel>> orderHistoryFlow();
    kotlinx.coroutines.flow.Flow<Boolean> observeIsIncompleteNormalOrder();
    /**
     * The current order's payment method, or null without an order, as {@code OrderRepositoryImpl}
     * declares it; none of the no-argument members above reads one.
     */
    Object getCurrentOrderPaymentMethod(kotlin.coroutines.Continuation<? super jp.soldario.userapp.domain.model.PaymentMethod> continuation);
}
