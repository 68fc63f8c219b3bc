/*
 * Sends the supplied company and radio pairs to the base system's GetCarInfo endpoint as one JSON
 * request, and implements FavoriteListApi.saveFavoriteList this way. The app key is read from the
 * cached store and the request parameters are assembled first. They are serialized once with
 * Moshi, and then the service call runs inside retryIO, where the response passes through
 * processRequestAnalytics and then processResponse. The method returns whatever retryIO yields for
 * that chain.
 */
package jp.soldario.userapp.data.api.base_system.repository

import analytics.AnalyticsTracker
import app.booking.CompanyRadio
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.base_system.request.Car
import jp.soldario.userapp.data.api.base_system.request.CarParam
import jp.soldario.userapp.data.api.base_system.request.GetCarInfoParam
import jp.soldario.userapp.data.api.base_system.request.GetCarInfoRequestParam
import jp.soldario.userapp.data.api.util.retryIO
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody
import jp.soldario.userapp.model.datastore.local.config.LanguageCode
import api2.FavoriteListApi
import response.processRequestAnalytics
import response.processResponse
import app.storage.CachedStore

internal class GetCarInfoApiRepositoryImpl(
    private val service: RetrofitBaseSystemApiService,
    private val moshi: Moshi,
    private val appKeyRepository: CachedStore<AppKey>,
    private val analyticsEventProvider: AnalyticsTracker,
) : FavoriteListApi {

    override suspend fun saveFavoriteList(list: List<CompanyRadio>) = run {
        // The language code is fixed to Japanese here instead of coming from the device. An empty
        // input list still produces a request, with an empty cars list.
        val requestParam = GetCarInfoRequestParam(
            getCarInfo = GetCarInfoParam(
                appKey = appKeyRepository.get().toString(),
                cars = list.map {
                    // Each CompanyRadio becomes one Car wrapper, in input order; for example,
                    // companyCode 12 and radioNo 345 become the strings "12" and "345".
                    Car(car = CarParam(
                        companyCode = it.companyCode.toString(),
                        radioNo = it.radioNo.toString(),
                    ))
                },
                languageCode = LanguageCode.JAPANESE.toString(),
            )
        )
        // The request body is built once; only the API call is retried.
        val requestBody = JsonRequestBody(moshi, requestParam)
        retryIO {
            service.getCarInfo(requestBody).processRequestAnalytics(
                analyticsEventProvider = analyticsEventProvider.provider,
                serviceName = "GetCarInfo",
            ).processResponse()
        }
    }
}
