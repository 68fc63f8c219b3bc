/*
 * Sends one FavoritePlace to the base system's updateFavoriteLocation endpoint.
 * updateFavoriteLocation maps the place into a single-entry locations list: its id, kind, Japanese
 * name, Japanese display name as the address, Japanese pickup location and coordinates. It
 * serializes that with Moshi via JsonRequestBody and posts it inside retryIO. The result passes
 * through processRequestAnalytics tagged "UpdateFavoriteLocation" and then processResponse.
 */
package jp.soldario.userapp.data.api.base_system.repository

import analytics.AnalyticsTracker2
import api2.FavoritePlaceApi
import app.storage.CachedStore
import response.processRequestAnalytics
import response.processResponse
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.base_system.request.UpdateFavoriteLocation
import jp.soldario.userapp.data.api.base_system.request.UpdateFavoriteLocationFavoritePoint
import jp.soldario.userapp.data.api.base_system.request.UpdateFavoriteLocationLocation
import jp.soldario.userapp.data.api.base_system.request.UpdateFavoriteLocationParam
import jp.soldario.userapp.data.api.base_system.request.UpdateFavoriteLocationRequestParam
import jp.soldario.userapp.data.api.util.retryIO
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.model.place.FavoritePlace
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody

class UpdateFavoriteLocationApiRepositoryImpl(
    private val service: RetrofitBaseSystemApiService,
    private val moshi: Moshi,
    private val appKeyRepository: CachedStore<AppKey>,
    private val analyticsEventProvider: AnalyticsTracker2
) : FavoritePlaceApi {

    /**
     * Handles one place per call; the locations list always has one entry with index fixed at 1,
     * so updating several favorites takes several calls.
     */
    override suspend fun updateFavoriteLocation(
        place: FavoritePlace
    ) {
        // appKeyRepository.get() runs while this body is built, before retryIO, so a retry reuses
        // the same key rather than reading it again.
        val requestBody = JsonRequestBody(
            moshi,
            UpdateFavoriteLocationRequestParam(
                UpdateFavoriteLocationParam(
                    appKey = appKeyRepository.get(),
                    locations = listOf(
                        UpdateFavoriteLocation(
                            locationId = place.id,
                            kind = place.kind,
                            name = place.name.ja,
                            address = place.displayNames.ja,
                            pickupLocation = place.pickupLocation.ja,
                            favoritePoint = UpdateFavoriteLocationFavoritePoint(
                                location = UpdateFavoriteLocationLocation(
                                    lat = place.coordinate.latitude,
                                    lon = place.coordinate.longitude
                                )
                            ),
                            index = 1
                        )
                    )
                )
            )
        )
        retryIO {
            // The same requestBody instance is handed to every attempt; only the service call
            // repeats.
            service.updateFavoriteLocation(
                requestBody
            ).processRequestAnalytics(analyticsEventProvider, "UpdateFavoriteLocation").processResponse()
        }
    }
}
