package api;

import kotlin.coroutines.Continuation;

/**
 * Source of the prefecture list, fetched asynchronously.
 */
public interface PrefectureSource {
    // suspending call in continuation-passing form
    Object prefectureList(Continuation<?> continuation);
}
