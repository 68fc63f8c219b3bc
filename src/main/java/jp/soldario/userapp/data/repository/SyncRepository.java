/*
 * Declares a single untyped suspending sync operation.
 */
package jp.soldario.userapp.data.repository;

public interface SyncRepository {
    Object syncData(kotlin.coroutines.Continuation continuation);
}
