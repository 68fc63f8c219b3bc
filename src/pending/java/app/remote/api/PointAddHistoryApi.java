package app.remote.api;

import coroutines.Continuation;

/**
 * Fetches the history of added points.
 */
public interface PointAddHistoryApi {

    Object pointAddHistories(Continuation<? super Object> continuation);
}
