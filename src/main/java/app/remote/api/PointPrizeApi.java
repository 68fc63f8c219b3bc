/*
 * Suspend contract with no arguments that resumes with a PointPrizesResponse.
 */
package app.remote.api;

import kotlin.coroutines.Continuation;

public interface PointPrizeApi {

    Object pointPrize(Continuation<? super jp.soldario.userapp.data.api.soldario.response.PointPrizesResponse> continuation);
}
