/*
 * Declares storage for favorite places: add, remove and bulk save from an API response, lookups
 * for all entries, the nearest one to a coordinate, home and office, plus a Flow of the list. Each
 * method taking a Continuation is a compiled Kotlin suspend function, so its Object return is
 * either the result or the suspended marker. DefaultImpls supplies the default limit for
 * findNearestEntity.
 */
package app.datasource;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import jp.soldario.userapp.data.api.base_system.response.GetFavoriteLocationResponse;
import jp.soldario.userapp.domain.model.place.FavoritePlace;

/**
 * お気に入り地点データソース。
 */
public interface FavoritePlaceSource {
    Object addFavorite(FavoritePlace favoritePlace, Continuation continuation);

    Object findFavorite(Continuation<? super java.util.List<FavoritePlace>> continuation);

    Object getAll(Continuation<? super java.util.List<FavoritePlace>> continuation);

    Object findNearestEntity(double latitude, double longitude, int limit, Continuation<? super jp.soldario.userapp.util.Option<FavoritePlace>> continuation);

    Object findHome(Continuation<? super jp.soldario.userapp.util.Option<FavoritePlace>> continuation);

    Object removeFavorite(FavoritePlace favoritePlace, Continuation continuation);

    Object saveFavorites(GetFavoriteLocationResponse getFavoriteLocationResponse, Continuation continuation);

    Object findOffice(Continuation<? super jp.soldario.userapp.util.Option<FavoritePlace>> continuation);

    Flow<java.util.List<FavoritePlace>> observeFavorites();

    abstract class DefaultImpls {
        /**
         * Entry point for calls that omit arguments. A non-null superCall always throws; otherwise
         * only bit 4 of mask is checked. Example: with mask 4, any passed limit becomes
         * Integer.MAX_VALUE; with mask 0, the caller's limit is forwarded unchanged.
         */
        public static Object findNearestEntity$default(FavoritePlaceSource favoritePlaceSource, double latitude, double longitude, int limit, Continuation continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: findNearestEntity");
            }
            // mask のビット 4 は limit が省略されたことを示す。
            if ((mask & 4) != 0) {
                limit = Integer.MAX_VALUE;
            }
            return favoritePlaceSource.findNearestEntity(latitude, longitude, limit, continuation);
        }
    }
}
