/*
 * Asks the base system to cancel one order. cancelOrder reads the stored app key, pairs it with
 * the order number as text, and has Moshi serialize that into a JSON request body. It then sends
 * the call inside retryIO, records analytics under "CancelOrder" and checks the response. Nothing
 * is returned to the caller.
 */
package jp.soldario.userapp.data.api.base_system.repository

import api2.OrderCancelApi
import response.processResponse
import response.processRequestAnalytics
import jp.soldario.userapp.data.api.base_system.request.CancelOrderParam
import jp.soldario.userapp.data.api.base_system.request.CancelOrderRequestParam
import jp.soldario.userapp.data.api.util.retryIO
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

class CancelOrderApiRepositoryImpl(
    private val moshi: com.squareup.moshi.Moshi,
    private val appKeyRepository: app.storage.CachedStore<AppKey>,
    private val service: jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService,
    private val analyticsEventProvider: analytics.AnalyticsTracker2,
) : OrderCancelApi {

    override suspend fun cancelOrder(no: OrderNo) {
        // The app key is read once, before retrying starts, so every attempt sends the same key.
        val domainRequestBody =
            CancelOrderRequestParam(CancelOrderParam(appKeyRepository.get(), no.toString()))
        val requestBody = jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody(
            moshi,
            domainRequestBody
        )

        // The body is built outside the retried block, so each attempt reuses the same
        // JsonRequestBody object.
        retryIO {
            service.cancelOrder(requestBody).processRequestAnalytics(analyticsEventProvider, "CancelOrder")
                .processResponse()
        }
    }

}
