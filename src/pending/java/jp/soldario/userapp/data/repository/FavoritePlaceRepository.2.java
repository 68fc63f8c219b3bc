/*
 * Saves one favorite place, as a coroutine call taking a Continuation.
 */
package jp.soldario.userapp.data.repository;

public interface FavoritePlaceRepository {
    Object saveFavoritePlace(jp.soldario.userapp.domain.model.place.FavoritePlace favoritePlace, kotlin.coroutines.Continuation continuation);
}
