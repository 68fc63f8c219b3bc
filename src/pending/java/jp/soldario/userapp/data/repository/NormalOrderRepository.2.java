/*
 * Normal-order access: fetching orders and detail, refreshing and clearing each take a
 * Continuation, while isActive answers at once and normalOrderFlow returns a Flow.
 */
package jp.soldario.userapp.data.repository;

public interface NormalOrderRepository {
    Object fetchNormalOrders(kotlin.coroutines.Continuation continuation);
    Object fetchNormalOrderDetail(kotlin.coroutines.Continuation continuation);
    Object clearNormalOrder(kotlin.coroutines.Continuation continuation);
    Object refreshNormalOrder(kotlin.coroutines.Continuation continuation);
    boolean isActive();
    kotlinx.coroutines.flow.Flow normalOrderFlow();
}
