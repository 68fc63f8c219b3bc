/*
 * Suspend contract that takes one history id string and resumes with a
 * PointAddHistoriesDetailsResponse.
 */
package app.remote.api;

import kotlin.coroutines.Continuation;

public interface PointAddHistoryDetailApi {

    Object pointAddHistoriesDetails(String historyId, Continuation<? super jp.soldario.userapp.data.api.soldario.response.PointAddHistoriesDetailsResponse> continuation);
}
