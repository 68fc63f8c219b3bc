/*
 * Calls the base system's cancel-searching-order endpoint for one order, even though it is exposed
 * through OrderStatusApi.fetchOrderStatus. The method reads the stored app key and builds the
 * nested request parameter from it and the order number. Moshi turns that into a JSON body, which
 * is sent inside retryIO with analytics recorded under "CancelSearchingOrder". The parsed response
 * is discarded, so callers get only Unit.
 */
package jp.soldario.userapp.data.api.base_system.repository

import analytics.AnalyticsTracker2
import api2.OrderStatusApi
import response.processResponse
import response.processRequestAnalytics
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.base_system.request.CancelSearchingOrderRequestParam
import jp.soldario.userapp.data.api.util.retryIO
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody
import app.storage.CachedStore

class CancelSearchingOrderApiRepositoryImpl(
    private val moshi: Moshi,
    private val appKeyRepository: CachedStore<AppKey>,
    private val service: RetrofitBaseSystemApiService,
    private val analyticsEventProvider: AnalyticsTracker2,
) : OrderStatusApi {

    override suspend fun fetchOrderStatus(no: OrderNo) {
        // Unlike CancelOrderApiRepositoryImpl, the OrderNo goes into the body as the object itself
        // rather than as a string, so its JSON form depends on Moshi's handling of OrderNo.
        val domainRequestBody = CancelSearchingOrderRequestParam(
            CancelSearchingOrderRequestParam.Body(
                appKeyRepository.get(),
                no
            )
        )
        val requestBody = JsonRequestBody(moshi, domainRequestBody)

        // The result of processResponse is not kept, so the block's value is dropped.
        retryIO {
            val response = service.cancelSearchingOrder(requestBody)
            response.processRequestAnalytics(analyticsEventProvider, "CancelSearchingOrder").processResponse()
        }
    }

}
