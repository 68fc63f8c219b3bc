package jp.soldario.userapp.data.repository;

public interface OrderHistoryRepository {
    Object fetchOrderHistories(kotlin.coroutines.Continuation<? super jp.soldario.userapp.domain.model.OrderModel> continuation);
    Object fetchOrderDetail(jp.soldario.userapp.domain.model.OrderNo orderNo, kotlin.coroutines.Continuation continuation);
    /**
     * Paged fetch: the current page number, page size and list of orders loaded so far are passed
     * in.
     */
    Object fetchOrderHistoryPage(int currentPage, int size, java.util.List orders, kotlin.coroutines.Continuation continuation);
    Object clearOrderHistories(kotlin.coroutines.Continuation continuation);
    Object refreshOrderHistories(kotlin.coroutines.Continuation continuation);
    Object saveOrderHistory(jp.soldario.userapp.domain.model.OrderModel orderModel, kotlin.coroutines.Continuation continuation);
    Object deleteOrderHistories(kotlin.coroutines.Continuation continuation);
    kotlinx.coroutines.flow.Flow<jp.soldario.userapp.util.Option<jp.soldario.userapp.domain.model.OrderModel>> orderHistoryFlow();
    kotlinx.coroutines.flow.Flow orderDetailFlow();
    /**
     * The current order's payment method, or null without an order, as {@code OrderRepositoryImpl}
     * declares it; none of the no-argument members above reads one.
     */
    Object getCurrentOrderPaymentMethod(kotlin.coroutines.Continuation<? super jp.soldario.userapp.domain.model.PaymentMethod> continuation);
}
