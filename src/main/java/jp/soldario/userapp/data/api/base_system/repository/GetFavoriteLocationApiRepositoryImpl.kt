/*
 * Fetches a favorite-location payload from the base-system service for the stored app key and
 * exposes it through the ServiceStatusApi interface. fetchServiceStatus builds a JSON request body
 * from the AppKey with Moshi and sends it through the Retrofit service. It then passes the raw
 * response to BaseSystemResponseHelper.checkResponse, together with the analytics tracker and a
 * call label, and unwraps the typed payload from what that check returns.
 */
package jp.soldario.userapp.data.api.base_system.repository

import jp.soldario.userapp.data.api.base_system.response.GetFavoriteLocationResponse as GetFavoriteLocationResponseBody
import analytics.AnalyticsTracker2
import api2.ServiceStatusApi
import app.storage.CachedStore
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.base_system.request.GetFavoriteLocationParam
import jp.soldario.userapp.data.api.base_system.request.GetFavoriteLocationRequestParam
import jp.soldario.userapp.data.api.base_system.response.BaseSystemResponseHelper
import jp.soldario.userapp.data.api.util.retryIO
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody

class GetFavoriteLocationApiRepositoryImpl(
    private val service : RetrofitBaseSystemApiService,
    val moshi: Moshi,
    private val appKeyRepository: CachedStore<AppKey>,
    private val analyticsEventProvider: AnalyticsTracker2
) : ServiceStatusApi {

    override suspend fun fetchServiceStatus(): GetFavoriteLocationResponseBody {
        val appKey = appKeyRepository.get()
        val params =  GetFavoriteLocationRequestParam(
            GetFavoriteLocationParam(appKey = appKeyRepository.get())
        )
        // The body is serialized once, outside the retryIO block, so every run of that block sends
        // this same body and app key.
        val body = JsonRequestBody(moshi, params)
        return retryIO {
            service.getFavoriteLocation(body)
                .let {
                    // The steps run in a fixed order: the response is checked first, and
                    // unwrapPayload receives the checker's result rather than the raw response.
                    BaseSystemResponseHelper.checkResponse(it, analyticsEventProvider, "GetFavoriteLocation")
                }.let {
                    BaseSystemResponseHelper.unwrapPayload<GetFavoriteLocationResponseBody>(it)
                }
        }
    }

}
