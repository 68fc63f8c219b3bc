package jp.soldario.userapp.data.repository;

/**
 * Every operation suspends or is exposed as a flow.
 */
public interface NormalOrderRepository {
    Object cancelNormalOrder(kotlin.coroutines.Continuation continuation);
    Object fetchNormalEmptyCarTask(com.google.android.gms.maps.model.LatLng lng, int count, kotlin.coroutines.Continuation continuation);
    kotlinx.coroutines.flow.Flow normalOrderDetailFlow();
}
