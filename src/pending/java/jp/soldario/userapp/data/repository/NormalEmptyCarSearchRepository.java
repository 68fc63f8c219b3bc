package jp.soldario.userapp.data.repository;

/**
 * Empty-car search runs in the given scope, using data from before the search and a callback
 * action.
 */
public interface NormalEmptyCarSearchRepository {
    Object searchEmptyCars(kotlinx.coroutines.CoroutineScope scope, jp.soldario.userapp.data.repository.NormalEmptyCarRepositoryImpl.NormalEmptyCarBeforeData beforeData, kotlin.jvm.functions.Function1 action, kotlin.coroutines.Continuation continuation);
    Object fetchEmptyCarSearch(kotlin.coroutines.Continuation continuation);
    /**
     * Clearing is synchronous and needs no coroutine context.
     */
    void clearEmptyCarSearch();
}
