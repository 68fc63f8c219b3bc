package api;

import kotlin.coroutines.Continuation;

/**
 * Source of a single mapped result fetched asynchronously.
 */
public interface ResultMapper {
    // suspending call in continuation-passing form
    Object fetch(Continuation<?> continuation);
}
