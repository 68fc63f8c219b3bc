package app.repository.cartype;

import lc.a_2;

/**
 * Suspending fetch; the second parameter is the coroutine continuation.
 */
public interface CarTypePreferenceFetcher {
    Object fetchCarTypePreference(String str, a_2 continuation);
}
