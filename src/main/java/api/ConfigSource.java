package api;

import kotlin.coroutines.Continuation;

/**
 * Source of configuration, fetched asynchronously.
 */
public interface ConfigSource {
    // suspending call in continuation-passing form
    Object fetch(Continuation<?> continuation);
}
