/*
 * Adds, removes or updates one FavoritePlace; each operation takes a coroutine Continuation and
 * returns an untyped Object result.
 */
package favorite;

import jp.soldario.userapp.domain.model.place.FavoritePlace;
import kotlin.coroutines.Continuation;

public interface FavoritePlaceUseCase {
    Object addFavorite(FavoritePlace favoritePlace, Continuation continuation);

    Object removeFavorite(FavoritePlace favoritePlace, Continuation continuation);

    Object updateFavorite(FavoritePlace favoritePlace, Continuation continuation);
}
