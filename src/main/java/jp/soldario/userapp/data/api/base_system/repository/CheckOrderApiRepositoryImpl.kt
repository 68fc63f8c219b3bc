/*
 * Loads an order's details by sending a check-order request, built from the cached app key and the
 * order number, to the base-system service. Inside retryIO, each response is passed through
 * analytics tagged "CheckOrder" and then through processResponse; the processed result is not
 * returned.
 */
package jp.soldario.userapp.data.api.base_system.repository

import analytics.AnalyticsTracker2
import api2.OrderDetailApi
import app.storage.CachedStore
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.base_system.request.CheckOrderRequestParam
import jp.soldario.userapp.data.api.util.retryIO
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody
import com.squareup.moshi.Moshi
import response.processRequestAnalytics
import response.processResponse

class CheckOrderApiRepositoryImpl(
    private val moshi: Moshi,
    private val appKeyRepository: CachedStore<AppKey>,
    private val service: RetrofitBaseSystemApiService,
    private val analyticsEventProvider: AnalyticsTracker2,
) : OrderDetailApi {

    override suspend fun fetchOrderDetail(no: OrderNo) {
        // The cast throws if the cached value is null or is not an AppKey, so the request is never
        // sent without a key.
        val appKey = appKeyRepository.get() as AppKey
        val param = CheckOrderRequestParam.Body(appKey, no)
        val body = JsonRequestBody(
            moshi = moshi, value = CheckOrderRequestParam(param)
        )
        // The JSON body is built once before retryIO, so every run of this block sends the same
        // body. Only the call, the analytics step and processResponse repeat.
        retryIO {
            val response = service.checkOrder(body)
            val base = response.processRequestAnalytics(analyticsEventProvider, "CheckOrder")
            base.processResponse()
        }
    }
}
