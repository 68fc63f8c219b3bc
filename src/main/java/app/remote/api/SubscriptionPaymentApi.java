/*
 * Suspend contract that pages through subscription payments by an int limit and offset and resumes
 * with a SubscriptionPaymentListResponse.
 */
package app.remote.api;

import kotlin.coroutines.Continuation;

public interface SubscriptionPaymentApi {

    Object subscriptionPaymentList(int limit, int offset, Continuation<? super jp.soldario.userapp.data.api.soldario.response.SubscriptionPaymentListResponse> continuation);
}
