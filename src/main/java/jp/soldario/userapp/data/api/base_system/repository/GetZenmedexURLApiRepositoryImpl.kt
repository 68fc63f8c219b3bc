/*
 * fetchAppConfig reads the key from the cached store, wraps it in GetZenmedexURLRequestParam.Body
 * and serializes that once with Moshi. It then runs the service call inside retryIO. The value
 * returned by processResponse at the end of that chain becomes the method's result.
 */
package jp.soldario.userapp.data.api.base_system.repository

import analytics.AnalyticsTracker
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.base_system.request.GetZenmedexURLRequestParam
import jp.soldario.userapp.data.api.util.retryIO
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody
import api2.AppConfigApi
import response.processRequestAnalytics
import response.processResponse
import app.storage.CachedStore

/**
 * Implements AppConfigApi through the GetZenmedexURL endpoint, sending only the app key.
 */
internal class GetZenmedexURLApiRepositoryImpl(
    private val service: RetrofitBaseSystemApiService,
    private val moshi: Moshi,
    private val appKeyRepository: CachedStore<AppKey>,
    private val analyticsEventProvider: AnalyticsTracker,
) : AppConfigApi {

    override suspend fun fetchAppConfig() = run {
        // The AppKey is read once per call and captured in the body. Every run of the retryIO
        // block therefore sends the same key, even if the store changes in the meantime.
        val requestParam = GetZenmedexURLRequestParam(
            body = GetZenmedexURLRequestParam.Body(
                appKey = appKeyRepository.get(),
            ),
        )
        val requestBody = JsonRequestBody(moshi, requestParam)
        retryIO {
            // A failed check is reported under "GetZenmedexURL" before requirePayload runs.
            service.getZenmedexURL(requestBody).processRequestAnalytics(
                analyticsEventProvider = analyticsEventProvider.provider,
                serviceName = "GetZenmedexURL"
            ).processResponse()
        }
    }
}
