/*
 * Declares the normal-order operations as Kotlin suspend functions seen from Java: each method
 * returning Object takes a Continuation and returns either its result or a suspension marker.
 * resetNormalOrder and the five Flow accessors are ordinary calls.
 */
package jp.soldario.userapp.data.repository;

public interface NormalOrderRepository2 {
    Object clearNormalOrder(kotlin.coroutines.Continuation continuation);
    Object fetchNormalOrders(kotlin.coroutines.Continuation continuation);
    Object fetchEmptyCarStatus(kotlin.coroutines.Continuation continuation);
    Object fetchFareTypes(kotlin.coroutines.Continuation continuation);
    Object fetchNormalOrderDetail(kotlin.coroutines.Continuation continuation);
    Object refreshNormalOrder(kotlin.coroutines.Continuation continuation);
    void resetNormalOrder();
    kotlinx.coroutines.flow.Flow normalOrderFlow();
    kotlinx.coroutines.flow.Flow normalOrderListFlow();
    kotlinx.coroutines.flow.Flow emptyCarListFlow();
    kotlinx.coroutines.flow.Flow emptyCarSearchFlow();
    kotlinx.coroutines.flow.Flow fareTypeFlow();
    Object clearFareType(kotlin.coroutines.Continuation continuation);
}
