/*
 * Declares one suspending call, deleteFavoritePlace, that takes a FavoritePlace and has no
 * declared result type.
 */
package api2;

import jp.soldario.userapp.domain.model.place.FavoritePlace;

public interface FavoritePlaceRemovalApi {
    public Object deleteFavoritePlace(FavoritePlace favoritePlace, kotlin.coroutines.Continuation continuation);
}
