package app.data.store;

import kotlin.coroutines.Continuation;

/**
 * Each fetch takes a continuation argument and returns an Object.
 */
public interface AsyncStorage {
    Object fetchByKey(String str, Continuation continuation);

    Object fetchAll(Continuation continuation);

    Object fetchLatest(Continuation continuation);
}
