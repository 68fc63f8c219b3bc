/*
 * Loads the message list from the base-system service for the stored app key and returns it as the
 * CampaignApi result. fetchCampaigns reads the AppKey, wraps it in a GetMessageListRequestParam
 * body and serializes it with Moshi. It sends the body through the Retrofit service and hands the
 * response to BaseSystemResponseHelper for a check labelled GetMessageList, then unwraps the typed
 * payload.
 */
package jp.soldario.userapp.data.api.base_system.repository

import jp.soldario.userapp.data.api.base_system.response.GetMessageListResponse as GetMessageListBody
import analytics.AnalyticsTracker2
import api2.CampaignApi
import app.storage.CachedStore
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.base_system.request.GetMessageListRequestParam
import jp.soldario.userapp.data.api.base_system.response.BaseSystemResponseHelper
import jp.soldario.userapp.data.api.util.retryIO
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody

class GetMessageListApiRepositoryImpl(
    val moshi: Moshi,
    val appKeyRepository: CachedStore<AppKey>,
    private val service : RetrofitBaseSystemApiService,
    private val analyticsEventProvider: AnalyticsTracker2
) : CampaignApi {
    override suspend fun fetchCampaigns(): GetMessageListBody {
        // The key is read once per call, so a change to the stored AppKey affects only later
        // calls.
        val appKey = appKeyRepository.get()
        val params = GetMessageListRequestParam(
            GetMessageListRequestParam.Body(
                appKey = appKey
            )
        )
        val body = JsonRequestBody(moshi, params)
        // Only the network call, the check and the unwrap sit inside retryIO; the key read and the
        // serialization above run once before it.
        return retryIO {
            service.getMessageList(body)
                .let {
                    BaseSystemResponseHelper.checkResponse(it, analyticsEventProvider, "GetMessageList")
                }
                .let {
                    BaseSystemResponseHelper.unwrapPayload<GetMessageListBody>(it)
                }
        }
    }
}
