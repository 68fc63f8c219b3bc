package jp.soldario.userapp.data.repository;

/**
 * Coroutine-style contract: each suspending call takes a Continuation and returns an Object, which
 * is either the result or a suspension marker.
 */
public interface ReserveCarTypeRepository {
    Object fetchReserveCarType(jp.soldario.userapp.data.repository.state.ReserveCarType reserveCarType, kotlin.coroutines.Continuation continuation);
    Object updateReserveCarType(jp.soldario.userapp.data.repository.state.ReserveCarType reserveCarType, boolean isSelected, kotlin.coroutines.Continuation continuation);
    kotlinx.coroutines.flow.Flow reserveCarTypeFlow();
}
