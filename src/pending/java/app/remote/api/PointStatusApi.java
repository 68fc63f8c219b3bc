package app.remote.api;

import coroutines.Continuation;

/**
 * Fetches the user's current point status.
 */
public interface PointStatusApi {

    Object pointStatus(Continuation<? super Object> continuation);
}
