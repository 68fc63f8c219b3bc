/*
 * Declares one suspending read that completes with a list of PointUseHistory.
 */
package jp.soldario.userapp.data.repository;

public interface PointUseHistoryRepository {
    Object fetchPointUseHistories(kotlin.coroutines.Continuation<? super java.util.List<jp.soldario.userapp.domain.model.branemex.PointUseHistory>> continuation);
}
