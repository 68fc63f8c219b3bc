package app.remote.api;

import coroutines.Continuation;

/**
 * Fetches the user's account information.
 */
public interface AccountApi {

    Object fetchAccount(Continuation<? super Object> continuation);
}
