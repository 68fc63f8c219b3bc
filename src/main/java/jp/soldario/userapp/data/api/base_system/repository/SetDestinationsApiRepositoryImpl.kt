/*
 * Implements OrderRatingApi.submitOrderRating by sending a single destination for the given order
 * to the setDestinations endpoint. The place supplies the coordinates, and also a Japanese display
 * name when it is a NamedPlace. The body is serialized with Moshi via JsonRequestBody and posted
 * inside retryIO. The result then passes through processRequestAnalytics tagged "SetDestinations"
 * and through processResponse.
 */
package jp.soldario.userapp.data.api.base_system.repository

import analytics.AnalyticsTracker2
import api2.OrderRatingApi
import app.storage.CachedStore
import response.processRequestAnalytics
import response.processResponse
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.base_system.request.SetDestinationsRequestParam
import jp.soldario.userapp.data.api.base_system.request.SetDestinationsRequestParam.Body
import jp.soldario.userapp.data.api.util.retryIO
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.model.place.NamedPlace
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody
import places.HasCoordinate

class SetDestinationsApiRepositoryImpl(
    private val moshi: Moshi,
    private val appKeyRepository: CachedStore<AppKey>,
    private val service: RetrofitBaseSystemApiService,
    private val analyticsEventProvider: AnalyticsTracker2
) : OrderRatingApi {

    override suspend fun submitOrderRating(
        orderNo: OrderNo,
        place: HasCoordinate
    ) {
        // Fetched before the body is built, so all attempts inside retryIO share one key.
        val appKey = appKeyRepository.get()
        // Only a NamedPlace contributes a name; any other HasCoordinate is sent with an empty
        // destinationAddress.
        val name = if (place is NamedPlace) {
            // Only the Japanese variant of the display names is used; no language selection
            // happens here.
            place.displayNames.ja
        } else {
            ""
        }
        // The list always holds exactly one destination, with index fixed at 1 and isLandmark
        // fixed at 1; latitude and longitude are copied straight from place.coordinate.
        val requestBody = JsonRequestBody(
            moshi,
            SetDestinationsRequestParam(
                Body(
                    appKey = appKey,
                    orderNo = orderNo,
                    destinations = listOf(
                        Body.Destination(
                            index = 1,
                            destinationAddress = name,
                            destinationPoint = Body.Destination.Point(
                                location = Body.Destination.Point.Location(
                                    lat = place.coordinate.latitude,
                                    lon = place.coordinate.longitude
                                )
                            ),
                            isLandmark = 1
                        )
                    )
                )
            )
        )
        retryIO {
            service.setDestinations(
                requestBody
            ).processRequestAnalytics(analyticsEventProvider, "SetDestinations").processResponse()
        }
    }

    companion object {
    }
}
