/*
 * Declares suspending fetch, clear and delete of favorite places; deletion takes a FavoritePlace
 * model, and all three leave the result type untyped.
 */
package jp.soldario.userapp.data.repository;

public interface FavoritePlaceRepository {
    Object fetchFavoritePlaces(kotlin.coroutines.Continuation continuation);
    Object clearFavoritePlaces(kotlin.coroutines.Continuation continuation);
    Object deleteBy(jp.soldario.userapp.domain.model.place.FavoritePlace favoritePlace, kotlin.coroutines.Continuation continuation);
}
