/*
 * Declares one suspending call, updateFavoriteLocation, that takes a FavoritePlace.
 */
package api2;

import jp.soldario.userapp.domain.model.place.FavoritePlace;

public interface FavoritePlaceApi {
    public Object updateFavoriteLocation(FavoritePlace favoritePlace, kotlin.coroutines.Continuation continuation);
}
