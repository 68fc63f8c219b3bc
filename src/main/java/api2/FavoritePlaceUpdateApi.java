/*
 * Declares one suspending call, deleteFavoriteLocation, that takes a FavoritePlace and has no
 * declared result type.
 */
package api2;

import jp.soldario.userapp.domain.model.place.FavoritePlace;

public interface FavoritePlaceUpdateApi {
    public Object deleteFavoriteLocation(FavoritePlace favoritePlace, kotlin.coroutines.Continuation continuation);
}
