/*
 * Suspend contract for fetching an auth token, whose result type is left as Object.
 */
package app.remote.api;

import kotlin.coroutines.Continuation;

public interface AuthTokenApi {

    Object fetchAuthToken(Continuation<? super Object> continuation);
}
