/*
 * Stores a favorite place on the base system. addFavoriteLocation flattens a FavoritePlace into
 * the request shape and nests the coordinate as favoritePoint.location. It adds the app key,
 * serializes the request with Moshi and sends it inside retryIO, recording analytics before
 * processResponse.
 */
package jp.soldario.userapp.data.api.base_system.repository

import analytics.AnalyticsTracker2
import api2.AddFavoriteLocationApiRepository
import app.storage.CachedStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.base_system.request.AddFavoriteLocationFavoritePoint
import jp.soldario.userapp.data.api.base_system.request.AddFavoriteLocationLocation
import jp.soldario.userapp.data.api.base_system.request.AddFavoriteLocationParam
import jp.soldario.userapp.data.api.base_system.request.AddFavoriteLocationRequestParam
import jp.soldario.userapp.data.api.util.retryIO
import jp.soldario.userapp.domain.model.place.FavoritePlace
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody
import response.processRequestAnalytics
import response.processResponse

/**
 * The service comes first here, unlike the sibling repositories' constructor order, which matters
 * only for positional construction.
 */
internal class AddFavoriteLocationApiRepositoryImpl(
    private val service: RetrofitBaseSystemApiService,
    private val moshi: Moshi,
    private val appKeyRepository: CachedStore<AppKey>,
    private val analyticsEventProvider: AnalyticsTracker2,
) : AddFavoriteLocationApiRepository
{
    override suspend fun addFavoriteLocation(
        place: FavoritePlace
    ) = run {
        // Only the .ja variant of name, displayNames and pickupLocation is sent, so other
        // languages held by FavoritePlace never reach the server. displayNames becomes the address
        // field, and latitude and longitude are renamed lat and lon.
        val body = JsonRequestBody(
            moshi,
            AddFavoriteLocationRequestParam(
                AddFavoriteLocationParam(
                    appKey = appKeyRepository.get(),
                    kind = place.kind,
                    name = place.name.ja,
                    address = place.displayNames.ja,
                    pickupLocation = place.pickupLocation.ja,
                    favoritePoint = AddFavoriteLocationFavoritePoint(
                        location = AddFavoriteLocationLocation(
                            lat = place.coordinate.latitude,
                            lon = place.coordinate.longitude,
                        )
                    )
                )
            )
        )
        // Only the call is inside retryIO. The body built above is reused, not rebuilt, on each
        // pass of the block.
        retryIO {
            service.addFavoriteLocation(body).processRequestAnalytics(
                analyticsEventProvider,
                "AddFavoriteLocation",
            ).processResponse()
        }
    }
}
