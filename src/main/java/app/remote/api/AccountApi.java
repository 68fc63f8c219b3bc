package app.remote.api;

import kotlin.coroutines.Continuation;

/**
 * Fetches the user's account information.
 */
public interface AccountApi {

    Object fetchAccount(Continuation<? super Object> continuation);
}
