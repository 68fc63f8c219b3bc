/*
 * Declares one suspending read that completes with the user's Point status.
 */
package jp.soldario.userapp.data.repository;

public interface PointRepository {
    Object fetchPointStatus(kotlin.coroutines.Continuation<? super jp.soldario.userapp.domain.model.branemex.Point> continuation);
}
