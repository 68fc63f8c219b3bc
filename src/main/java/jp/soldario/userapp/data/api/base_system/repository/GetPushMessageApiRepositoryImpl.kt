/*
 * Fetches the push-message payload for the stored app key from the base-system service and returns
 * it as the CurrentOrderApi result. fetchCurrentOrder wraps the AppKey in a PushMessageParam
 * inside a GetPushMessageRequestParam and serializes it with Moshi. It sends the body through the
 * Retrofit service and passes the response through BaseSystemResponseHelper's check before
 * unwrapping the typed body.
 */
package jp.soldario.userapp.data.api.base_system.repository

import jp.soldario.userapp.data.api.base_system.response.GetPushMessageResponse as GetPushMessageResponseBody
import analytics.AnalyticsTracker2
import api2.CurrentOrderApi
import app.storage.CachedStore
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.base_system.request.GetPushMessageRequestParam
import jp.soldario.userapp.data.api.base_system.request.PushMessageParam
import jp.soldario.userapp.data.api.base_system.response.BaseSystemResponseHelper
import jp.soldario.userapp.data.api.util.retryIO
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody

class GetPushMessageApiRepositoryImpl(
    val moshi: Moshi,
    private val appKeyRepository: CachedStore<AppKey>,
    private val service: RetrofitBaseSystemApiService,
    private val analyticsEventProvider: AnalyticsTracker2
) : CurrentOrderApi {
    override suspend fun fetchCurrentOrder(): GetPushMessageResponseBody {
        val appKey = appKeyRepository.get()
        val param = GetPushMessageRequestParam(
            PushMessageParam(
                appKey = appKey
            )
        )
        // Serialization happens once per call, before retryIO, so every run of the block sends
        // identical JSON.
        val body = JsonRequestBody(moshi, param)
        return retryIO {
            service.getPushMessage(body)
                .let {
                    // checkResponse receives the tracker and a label string along with the
                    // response; unwrapPayload then works on what the check returns, not on the raw
                    // response.
                    BaseSystemResponseHelper.checkResponse(
                        it,
                        analyticsEventProvider,
                        "GetCreditCard"
                    )
                }
                .let {
                    BaseSystemResponseHelper.unwrapPayload<GetPushMessageResponseBody>(it)
                }
        }
    }
}
