package api2;

import jp.soldario.userapp.domain.model.place.FavoritePlace;

public interface FavoritePlaceUpdateApi {
    /**
     * Updates an existing favorite place.
     */
    public Object updateFavoritePlace(FavoritePlace favoritePlace, kotlin.coroutines.Continuation continuation);
}
