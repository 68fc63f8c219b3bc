package app.remote.api;

import coroutines.Continuation;

/**
 * Fetches the history of used points.
 */
public interface PointUseHistoryApi {

    Object pointUseHistories(Continuation<? super Object> continuation);
}
