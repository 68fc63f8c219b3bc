package api;

import kotlin.coroutines.Continuation;

/**
 * Source of user data, fetched asynchronously.
 */
public interface UserSource {
    // suspending call in continuation-passing form
    Object fetch(Continuation<?> continuation);
}
