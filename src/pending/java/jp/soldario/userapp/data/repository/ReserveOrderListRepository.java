package jp.soldario.userapp.data.repository;

/**
 * Reservation order list; reserveOrdersFlow, reserveOrderFlow and activeReserveOrdersFlow expose
 * different views of it.
 */
public interface ReserveOrderListRepository {
    Object fetchReserveOrders(kotlin.coroutines.Continuation<? super app.booking.ReserveLaunchConfig> continuation);
    Object cancelReserveOrders(kotlin.coroutines.Continuation continuation);
    Object refreshReserveOrders(kotlin.coroutines.Continuation continuation);
    Object clearReserveOrders(kotlin.coroutines.Continuation continuation);
    Object updateReserveOrder(app.booking.data.ReserveOrderData orderData, kotlin.coroutines.Continuation continuation);
    Object deleteReserveOrders(java.util.List orders, kotlin.coroutines.Continuation continuation);
    kotlinx.coroutines.flow.Flow reserveOrdersFlow();
    kotlinx.coroutines.flow.Flow<jp.soldario.userapp.util.Option<jp.soldario.userapp.domain.model.ReserveOrder>> reserveOrderFlow();
    kotlinx.coroutines.flow.Flow activeReserveOrdersFlow();
    /**
     * Synchronous lookup by reservation id that needs no coroutine context.
     */
    io.reactivex.rxjava3.core.Single getReserveOrder(jp.soldario.userapp.domain.model.ReserveOrderId reserveId);
}
