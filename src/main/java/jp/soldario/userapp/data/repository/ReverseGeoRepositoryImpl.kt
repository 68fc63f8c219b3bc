/*
 * Resolves coordinates to addresses by reading a local store before calling a remote geocoding
 * API, then saving what the API returns. searchPlacesByLocations runs fetchAddressByLocation once
 * per item, in order. Any failure from fetchAddressByLocation comes back inside a result carrying
 * the error instead of being thrown.
 */
package jp.soldario.userapp.data.repository

import logging.ErrorLogger
import app.binding.adapter.TextUtils2
import app.datasource.ReverseGeoDbRepository
import app.remote.api.GeoApi
import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.data.api.soldario.response.ReverseGeoResponse
import jp.soldario.userapp.domain.model.DisplayNames
import jp.soldario.userapp.domain.model.place.ReverseGeocodePlace
import jp.soldario.userapp.domain.model.place.isUnset
import jp.soldario.userapp.model.datastore.local.config.LanguageCode
import places.HasCoordinate
import places.ReverseGeoResult

class ReverseGeoRepositoryImpl(
    private val reverseGeoDbRepository: ReverseGeoDbRepository,
    private val reverseGeoApiRepository: GeoApi
) : LocationRepository {

    /**
     * Output keeps the input's order and size: one ReverseGeoResult per element, holding the
     * original item plus an address or an error. Lookups run one after another, not concurrently.
     */
    override suspend fun searchPlacesByLocations(
        list: List<HasCoordinate>
    ): List<ReverseGeoResult> {
        return list.map {
            // Unset items are never looked up and yield a result with neither address nor error.
            if (it.isUnset) return@map ReverseGeoResult(
                it,
                null,
                null
            )
            return@map try {
                val address = fetchAddressByLocation(it.coordinate)
                ReverseGeoResult(
                    it,
                    address,
                    null
                )
            } catch (e: Throwable) {
                // The error is logged and also kept in the result, so callers can tell a failed
                // lookup apart from an unset item.
                ErrorLogger.logError(e)
                ReverseGeoResult(
                    it,
                    null,
                    e
                )
            }
        }
    }

    override suspend fun fetchAddressByLocation(latLng: LatLng): ReverseGeocodePlace {
        // Cached place first; otherwise ask the API and cache its result
        val address = reverseGeoDbRepository.reverseGeocode(
            latLng.latitude,
            latLng.longitude
        )
        if (address != null) {
            return address
        }
        val response = reverseGeoApiRepository.reverseGeo(
            latLng.latitude,
            latLng.longitude
        )
        // Each language takes its first matching entry. A missing language becomes an empty
        // string, so DisplayNames always receives two non-null strings.
        val japaneseName = response.addressList.firstOrNull {
            it.language == LanguageCode.JAPANESE
        }?.address.orEmpty()
        val englishName = response.addressList.firstOrNull {
            it.language == LanguageCode.ENGLISH
        }?.address.orEmpty()
        val displayNames =
            DisplayNames(
                japaneseName,
                englishName
            )
        // Prefecture is derived from the Japanese name only, so a response without a Japanese
        // entry passes an empty string to extractPrefecture.
        val fetchedAddress = ReverseGeocodePlace(
            address = displayNames,
            prefecture = TextUtils2.extractPrefecture(japaneseName),
            coordinate = LatLng(latLng.latitude, latLng.longitude)
        )
        // If saving throws, the exception leaves this method. searchPlacesByLocations then reports
        // that item as an error even though the API call succeeded.
        reverseGeoDbRepository.saveGeocodePlace(fetchedAddress)
        return fetchedAddress
    }
}
