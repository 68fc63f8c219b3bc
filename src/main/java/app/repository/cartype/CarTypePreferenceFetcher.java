/*
 * Suspend-style lookup that takes a region key and resumes its continuation with a String result.
 */
package app.repository.cartype;

import kotlin.coroutines.Continuation;

public interface CarTypePreferenceFetcher {
    Object getPrefecture(String regionKey, Continuation<? super String> continuation);
}
