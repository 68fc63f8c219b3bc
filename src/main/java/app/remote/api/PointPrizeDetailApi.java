/*
 * Suspend contract that takes an int prize id and resumes with a PointPrizeDetailResponse.
 */
package app.remote.api;

import kotlin.coroutines.Continuation;

public interface PointPrizeDetailApi {

    Object pointPrizeDetail(int prizeId, Continuation<? super jp.soldario.userapp.data.api.soldario.response.PointPrizeDetailResponse> continuation);
}
