/*
 * Reads favorite places as a count, ids or full entries, via coroutine Continuations.
 */
package favorite;

import kotlin.coroutines.Continuation;

public interface FavoritePlaceReader {
    Object fetchFavoriteCount(Continuation continuation);

    Object fetchFavoriteIds(Continuation continuation);

    Object fetchFavorites(Continuation continuation);
}
