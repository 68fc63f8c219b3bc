/*
 * Suspend contract that posts a prize id and a quantity and resumes with a
 * PostPointPrizesResponse.
 */
package app.remote.api;

import kotlin.coroutines.Continuation;

public interface PointPrizeExchangeApi {

    Object postPointPrizes(int prizeId, int quantity, Continuation<? super jp.soldario.userapp.data.api.soldario.response.PostPointPrizesResponse> continuation);
}
