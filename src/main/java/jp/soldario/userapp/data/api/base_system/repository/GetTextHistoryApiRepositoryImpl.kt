/*
 * Fetches the text history of one order from the base-system service, exposed as
 * updateOrderDateTime of OrderDateTimeApi. The request carries the stored AppKey, the order
 * number, the language code read from the Android Context, and an optional lower bound on the send
 * date. It is serialized with Moshi and sent through the Retrofit service, and its response goes
 * through BaseSystemResponseHelper's check and unwrap steps.
 */
package jp.soldario.userapp.data.api.base_system.repository

import jp.soldario.userapp.data.api.base_system.response.GetTextHistoryResponse as GetTextHistoryResponseBody
import android.content.Context
import analytics.AnalyticsTracker2
import api2.OrderDateTimeApi
import app.binding.adapter.languageCode
import app.storage.CachedStore
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.base_system.request.GetTextHistoryRequestParam
import jp.soldario.userapp.data.api.base_system.response.BaseSystemResponseHelper
import jp.soldario.userapp.data.api.util.retryIO
import jp.soldario.userapp.domain.model.BaseSystemDateTimeString
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody

/**
 * The Context is held only to read languageCode each time a request is built.
 */
class GetTextHistoryApiRepositoryImpl(
    private val context: Context,
    val moshi: Moshi,
    private val appKeyRepository: CachedStore<AppKey>,
    private val service: RetrofitBaseSystemApiService,
    private val analyticsEventProvider: AnalyticsTracker2
) : OrderDateTimeApi {
    override suspend fun updateOrderDateTime(
        orderNo: OrderNo,
        dateFrom: BaseSystemDateTimeString?
    ): GetTextHistoryResponseBody {
        val appKey = appKeyRepository.get()
        // dateFrom maps to minSendDate and may be null. The language code is read from the context
        // on each call rather than stored.
        val param = GetTextHistoryRequestParam(
            GetTextHistoryRequestParam.Body(
                appKey = appKey,
                orderNo = orderNo,
                languageCode = context.languageCode,
                minSendDate = dateFrom
            )
        )
        val body = JsonRequestBody(moshi, param)
        // The key, language and body are fixed before retryIO, so repeated runs of the block
        // resend the same request.
        return retryIO {
            service.getTextHistory(body)
                .let {
                    BaseSystemResponseHelper.checkResponse(it, analyticsEventProvider, "GetTextHistory")
                }
                .let {
                    BaseSystemResponseHelper.unwrapPayload<GetTextHistoryResponseBody>(it)
                }
        }
    }
}
