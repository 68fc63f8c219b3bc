/*
 * Kotlin suspend contract that saves one FavoritePlace and resumes with Unit when done.
 */
package app.favorite;

import jp.soldario.userapp.domain.model.place.FavoritePlace;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface FavoritePlaceStore {

    Object saveFavorite(FavoritePlace favoritePlace, Continuation<? super Unit> continuation);
}
