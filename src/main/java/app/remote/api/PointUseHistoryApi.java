/*
 * Suspend contract with no arguments that resumes with a PointUseHistoriesResponse.
 */
package app.remote.api;

import kotlin.coroutines.Continuation;

public interface PointUseHistoryApi {

    Object pointUseHistories(Continuation<? super jp.soldario.userapp.data.api.soldario.response.PointUseHistoriesResponse> continuation);
}
