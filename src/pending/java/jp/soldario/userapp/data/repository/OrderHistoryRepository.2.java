/*
 * Declares a single suspend call, seen from Java, that refreshes order histories.
 */
package jp.soldario.userapp.data.repository;

public interface OrderHistoryRepository {
    Object refreshOrderHistories(kotlin.coroutines.Continuation continuation);
}
