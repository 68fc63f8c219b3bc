/*
 * Suspend contract with no arguments that resumes with a SubscriptionListResponse.
 */
package app.remote.api;

import kotlin.coroutines.Continuation;

public interface SubscriptionApi {

    Object subscriptionList(Continuation<? super jp.soldario.userapp.data.api.soldario.response.SubscriptionListResponse> continuation);
}
