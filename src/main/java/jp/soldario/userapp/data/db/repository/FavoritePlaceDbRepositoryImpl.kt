/*
 * Reads and writes favorite places through LinkageDao, turning each entity into a FavoritePlace
 * with the Context and sorting by kind, then by raw id. observeFavorites applies that conversion
 * and order to every list the DAO flow emits. The suspend lookups all start from getAll and then
 * filter or search that sorted list. Writes turn a domain object or an API response into
 * FavoritePlaceEntity rows before passing them to the DAO.
 */
package jp.soldario.userapp.data.db.repository

import android.content.Context
import app.dao.LinkageDao
import app.datasource.FavoritePlaceSource
import app.entity.FavoritePlaceEntity
import app.entity.FavoritePlaceMapperKt.toFavoritePlace
import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.data.api.base_system.response.GetFavoriteLocationResponse
import jp.soldario.userapp.domain.model.place.FavoritePlace
import jp.soldario.userapp.domain.model.place.FavoritePlaceKind
import jp.soldario.userapp.domain.model.place.findNearestInRange
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.Optionals
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FavoritePlaceDbRepositoryImpl(
    private val context: Context,
    private val dao: LinkageDao
) : FavoritePlaceSource {

    override fun observeFavorites(): Flow<List<FavoritePlace>> {
        return dao.observeAll()
            .map { list ->
                list.map { toFavoritePlace(it, context) }
                    .sortedWith(compareBy<FavoritePlace>({ it.kind }, { it.id.rawValue }))
            }
    }

    override suspend fun findNearestEntity(lat: Double, lng: Double, radius: Int): Option<FavoritePlace> {
        // Both coordinates are cut toward zero to 7 decimals before the search, so 35.12345678
        // becomes 35.1234567 and -139.12345678 becomes -139.1234567.
        val latLng = LatLng(lat.truncate(), lng.truncate())
        // The result is cast to a nullable FavoritePlace, so when nothing is found, null is what
        // reaches Optionals.of.
        val entry = getAll().findNearestInRange(latLng, 0.0, radius.toDouble()) as FavoritePlace?
        return Optionals.of(entry)
    }

    override suspend fun getAll(): List<FavoritePlace> {
        // The !! throws NullPointerException if loadAll returns null; this kind-then-id order
        // matches observeFavorites.
        return dao.loadAll()!!
            .map { toFavoritePlace(it, context) }
            .sortedWith(compareBy<FavoritePlace>({ it.kind }, { it.id.rawValue }))
    }

    override suspend fun findHome(): Option<FavoritePlace> {
        val favorites = getAll()
        // Since getAll sorts by id within a kind, the lowest-id home is returned when several
        // exist.
        return Optionals.of(favorites.firstOrNull {
            it.kind == FavoritePlaceKind.MY_HOME
        })
    }

    override suspend fun findOffice(): Option<FavoritePlace> {
        val favorites = getAll()
        return Optionals.of(favorites.firstOrNull {
            it.kind == FavoritePlaceKind.MY_OFFICE
        })
    }

    override suspend fun findFavorite(): List<FavoritePlace> {
        // The filtered list is already in id order from getAll, so sorting again with
        // PlaceIdComparator leaves it unchanged.
        return getAll()
            .filter { it.kind == FavoritePlaceKind.FAVORITES }
            .sortedWith(PlaceIdComparator)
    }

    override suspend fun addFavorite(favorite: FavoritePlace) {
        dao.upsertLinkage(FavoritePlaceEntity.fromFavoritePlace(favorite))
    }

    override suspend fun removeFavorite(favorite: FavoritePlace) {
        dao.insertLinkage(FavoritePlaceEntity.fromFavoritePlace(favorite))
    }

    override suspend fun saveFavorites(response: GetFavoriteLocationResponse) {
        // Each response item becomes one entity, in the same order; a null pickupLocation is
        // stored as an empty string.
        val favorites = response.locations.map { item ->
            FavoritePlaceEntity(
                item.locationId,
                item.kind,
                item.point.coordinate,
                item.name,
                item.address,
                item.pickupLocation ?: "")
        }
        dao.insertAll(favorites)
    }

    // Truncates toward zero to 7 decimal places.
    fun Double.truncate(): Double = (this * 1E7).toInt() / 1E7

    /**
     * Compares only by raw id and ignores kind.
     */
    private object PlaceIdComparator : Comparator<FavoritePlace> {
        override fun compare(a: FavoritePlace, b: FavoritePlace): Int {
            return compareValues(a.id.rawValue, b.id.rawValue)
        }
    }
}
