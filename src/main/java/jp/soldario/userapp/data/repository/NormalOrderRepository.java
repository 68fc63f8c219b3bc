package jp.soldario.userapp.data.repository;

/**
 * isActive is the only synchronous query here; every other operation suspends or is exposed as a
 * flow.
 */
public interface NormalOrderRepository {
    Object fetchNormalOrders(kotlin.coroutines.Continuation continuation);
    Object fetchNormalOrderDetail(kotlin.coroutines.Continuation continuation);
    Object clearNormalOrder(kotlin.coroutines.Continuation continuation);
    Object refreshNormalOrder(kotlin.coroutines.Continuation continuation);
    Object cancelNormalOrder(kotlin.coroutines.Continuation continuation);
    Object fetchNormalEmptyCarTask(com.google.android.gms.maps.model.LatLng lng, int count, kotlin.coroutines.Continuation continuation);
    boolean isActive();
    kotlinx.coroutines.flow.Flow normalOrderFlow();
    kotlinx.coroutines.flow.Flow normalOrderDetailFlow();
}
