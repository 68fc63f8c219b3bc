/*
 * Suspend contract with no arguments that resumes with a UserSubscriptionListResponse.
 */
package app.remote.api;

import kotlin.coroutines.Continuation;

public interface UserSubscriptionApi {

    Object userSubscriptionList(Continuation<? super jp.soldario.userapp.data.api.soldario.response.UserSubscriptionListResponse> continuation);
}
