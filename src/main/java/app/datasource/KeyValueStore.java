/*
 * Suspending lookup by String key, plus a suspending call that clears the cache.
 */
package app.datasource;

import kotlin.coroutines.Continuation;

public interface KeyValueStore {
    Object clearCache(Continuation $completion);
    Object fetchByKey(String key, Continuation $completion);
}
