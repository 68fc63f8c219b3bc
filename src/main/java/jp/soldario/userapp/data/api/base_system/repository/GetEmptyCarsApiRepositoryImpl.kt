/*
 * Looks up cars near a map position through the GetEmptyCars endpoint, turning the search limits
 * and filter lists into one request for the base system. fetchNearbyDrivers reads the app key,
 * builds the nested body and serializes it once with Moshi. It then runs the getEmptyCars call
 * inside retryIO, passes the response through processRequestAnalytics and processResponse, and
 * returns that result.
 */
package jp.soldario.userapp.data.api.base_system.repository

import analytics.AnalyticsTracker
import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.base_system.request.GetEmptyCarsRequestParam
import jp.soldario.userapp.data.api.util.retryIO
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.model.persist.api.basesystem.Point
import jp.soldario.userapp.domain.model.CompanyCode
import jp.soldario.userapp.domain.model.car.CarTypeCode
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody
import api2.NearbyDriverApi
import response.processRequestAnalytics
import response.processResponse
import app.storage.CachedStore

internal class GetEmptyCarsApiRepositoryImpl(
    private val moshi: Moshi,
    private val appKeyRepository: CachedStore<AppKey>,
    private val service: RetrofitBaseSystemApiService,
    private val analyticsEventProvider: AnalyticsTracker,
) : NearbyDriverApi {

    /**
     * Plain strings are wrapped one to one, in order, into CompanyCode and CarTypeCode. For
     * example, companyCodes ["A", "B"] becomes [CompanyCode("A"), CompanyCode("B")], and empty
     * lists stay empty. driverAbilities and minRate are always sent as null, so this method cannot
     * set those filters.
     */
    override suspend fun fetchNearbyDrivers(
        latLng: LatLng,
        searchRadius: Int,
        maxCars: Int,
        companyCodes: List<String>,
        carTypeNames: List<String>
    ) = run {

        // The radius, car count and the code lists go into the body unchanged; no range or emptiness check
        // is made here.
        val getEmptyCarsRequestParam = GetEmptyCarsRequestParam(
            body = GetEmptyCarsRequestParam.Body(
                appKey = appKeyRepository.get(),
                currentPoint = Point(latLng),
                radius = searchRadius,
                maxCars = maxCars,
                companyCodes = companyCodes.map { CompanyCode(it) },
                driverAbilities = null,
                minRate = null,
                carTypes = carTypeNames.map { CarTypeCode(it) }
            )
        )

        val jsonRequestBody = JsonRequestBody(moshi, getEmptyCarsRequestParam)

        retryIO {
            service.getEmptyCars(jsonRequestBody).processRequestAnalytics(
                analyticsEventProvider = analyticsEventProvider.provider,
                serviceName = "GetEmptyCars",
            ).processResponse()
        }
    }
}
