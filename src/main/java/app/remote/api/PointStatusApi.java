/*
 * Suspend contract with no arguments that resumes with a PointStatusResponse.
 */
package app.remote.api;

import kotlin.coroutines.Continuation;

public interface PointStatusApi {

    Object pointStatus(Continuation<? super jp.soldario.userapp.data.api.soldario.response.PointStatusResponse> continuation);
}
