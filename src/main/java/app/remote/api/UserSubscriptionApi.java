package app.remote.api;

import kotlin.coroutines.Continuation;

/**
 * Fetches the current user's subscription list.
 */
public interface UserSubscriptionApi {

    Object userSubscriptionList(Continuation<? super Object> continuation);
}
