/*
 * Suspend contract with no arguments whose continuation receives a
 * SubscriptionTrialStatusListResponse.
 */
package app.remote.api;

import kotlin.coroutines.Continuation;

public interface AccountApi {

    Object fetchAccount(Continuation<? super jp.soldario.userapp.data.api.soldario.response.SubscriptionTrialStatusListResponse> continuation);
}
