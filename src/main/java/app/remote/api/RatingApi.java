/*
 * Suspend contract that looks up ratings for a whole list of order numbers in one call and resumes
 * with a GetRatingListResponse.
 */
package app.remote.api;

import java.util.List;

import jp.soldario.userapp.data.api.soldario.response.GetRatingListResponse;
import jp.soldario.userapp.domain.model.OrderNo;

import kotlin.coroutines.Continuation;

public interface RatingApi {

    Object ratingListByOrderNo(List<OrderNo> orderNos, Continuation<? super GetRatingListResponse> continuation);
}
