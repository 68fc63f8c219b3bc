/*
 * Persists one RouteFare through ReserveDriveSettingDao, flattening its departure and destination
 * LatLng into four coordinate columns and its two Currency fares into raw values. Each of get,
 * insert and delete writes a line through ErrorLogger.
 */
package jp.soldario.userapp.data.db.repository

import logging.ErrorLogger
import app.dao.ReserveDriveSettingDao
import app.datasource.LaunchSettingGoogleMapSchemeDbRepository
import app.entity.LaunchSettingGoogleMapSchemeEntity
import com.google.android.gms.maps.model.LatLng
import fare.RouteFare
import jp.soldario.userapp.domain.model.Currency

class LaunchSettingGoogleMapSchemeDbRepositoryImpl(
    private val dao: ReserveDriveSettingDao
) : LaunchSettingGoogleMapSchemeDbRepository {

    override suspend fun get(): RouteFare? {
        val entity = dao.loadDriveSetting()
        // Kotlin string templates print a null entity as "null", so a missing row still shows up
        // in the log.
        ErrorLogger.log("Room LaunchSettingGoogleMapScheme get:${entity}")
        return entity?.let { it.toMapScheme() }
    }

    override suspend fun insert(routeFare: RouteFare) {
        ErrorLogger.log("Room LaunchSettingGoogleMapScheme insert:${routeFare}")
        dao.saveDriveSetting(routeFare.toEntity())
    }

    override suspend fun delete() {
        ErrorLogger.log("Room LaunchSettingGoogleMapScheme delete")
        dao.clearDriveSettings()
    }

    /**
     * RouteFare takes the high fare before the low fare, so toEntity must write fareHigh and
     * fareLow to matching columns for a round trip to keep them in order.
     */
    private fun LaunchSettingGoogleMapSchemeEntity.toMapScheme(): RouteFare =
        RouteFare(
            LatLng(departureLat, departureLon),
            LatLng(destinationLat, destinationLon),
            Currency(fareHigh),
            Currency(fareLow)
        )

    private fun RouteFare.toEntity(): LaunchSettingGoogleMapSchemeEntity =
        LaunchSettingGoogleMapSchemeEntity(
            departureLat = departure.latitude,
            departureLon = departure.longitude,
            destinationLat = destination.latitude,
            destinationLon = destination.longitude,
            fareHigh = fareHigh.rawValue,
            fareLow = fareLow.rawValue
        )
}
