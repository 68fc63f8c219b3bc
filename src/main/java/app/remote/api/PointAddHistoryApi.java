/*
 * Suspend contract with no arguments that resumes with a PointAddHistoriesResponse.
 */
package app.remote.api;

import kotlin.coroutines.Continuation;

public interface PointAddHistoryApi {

    Object pointAddHistories(Continuation<? super jp.soldario.userapp.data.api.soldario.response.PointAddHistoriesResponse> continuation);
}
