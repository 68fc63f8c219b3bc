/*
 * Caches reverse-geocoding results in the in-memory Room database, looked up by latitude and
 * longitude. A lookup turns a stored row back into a ReverseGeocodePlace with Japanese and English
 * display names, a prefecture taken from the Japanese address, and a LatLng. Saving flattens a
 * place into a ReverseGeoEntity and runs the DAO writes inside a transaction on the same database.
 */
package jp.soldario.userapp.data.db.repository

import androidx.room.withTransaction
import app.binding.adapter.TextUtils2
import app.dao.CarSearchDao
import app.datasource.ReverseGeoDbRepository
import app.entity.ReverseGeoEntity
import logging.ErrorLogger
import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.data.db.InMemoryAppDatabase
import jp.soldario.userapp.domain.model.DisplayNames
import jp.soldario.userapp.domain.model.place.ReverseGeocodePlace

class ReverseGeoDbRepositoryImpl(
    private val db: InMemoryAppDatabase,
    private val dao: CarSearchDao
) : ReverseGeoDbRepository {

    /**
     * Returns null when the DAO finds no row; the coordinate in the result comes from the stored
     * row, not from the lat and lon arguments.
     */
    override suspend fun reverseGeocode(lat: Double, lon: Double): ReverseGeocodePlace? {
        return dao.loadNearbyCars(lat, lon)?.let {
            ErrorLogger.log("Room ReverseGeo get:$it")
            ReverseGeocodePlace(
                DisplayNames(
                    it.addressJa,
                    it.addressEn
                ),
                TextUtils2.extractPrefecture(it.addressJa),
                LatLng(it.lat, it.lon)
            )
        }
    }

    override suspend fun saveGeocodePlace(place: ReverseGeocodePlace) {
        // The display names are stored through toString, so whatever types ja and en hold become
        // plain strings.
        val entity = ReverseGeoEntity(
            lat = place.coordinate.latitude,
            lon = place.coordinate.longitude,
            addressJa = place.displayNames.ja.toString(),
            addressEn = place.displayNames.en.toString()
        )

        ErrorLogger.log("Room ReverseGeo insert:$entity")
        // Both DAO calls run in one transaction, and any failure is caught inside it and only
        // logged, so the caller never receives an exception from them.
        db.withTransaction {
            runCatching {
                dao.saveSearchCondition(entity)
                dao.clearSearchCondition()
            }.onFailure {
                ErrorLogger.error("Room ReverseGeo insert Error:$it")
            }
        }
    }
}
