/*
 * Shows or hides a batch of orders in the user's order list through a single base system call.
 * updateOrderList puts the app key, the display flag and the list of order numbers into one
 * request parameter. Moshi serializes that to JSON, and the call is sent inside retryIO with
 * analytics recorded under "ChangeOrderDisplayStatus". Whatever processResponse yields is passed
 * back to the caller.
 */
package jp.soldario.userapp.data.api.base_system.repository

import api2.OrderListApi
import response.processRequestAnalytics
import response.processResponse
import jp.soldario.userapp.data.api.base_system.request.ChangeOrderDisplayStatusRequestParam
import jp.soldario.userapp.data.api.util.retryIO
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

class ChangeOrderDisplayStatusApiRepositoryImpl(
    private val moshi: com.squareup.moshi.Moshi,
    private val appKeyRepository: app.storage.CachedStore<AppKey>,
    private val service: jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService,
    private val analyticsEventProvider: analytics.AnalyticsTracker2,
) : OrderListApi {

    // Returns the response payload
    override suspend fun updateOrderList(enableDisplay: Boolean, orderNos: List<OrderNo>) = run {
        // All orders in the list get the same enableDisplay value, and an empty list is still sent
        // as is.
        val domainRequestBody = ChangeOrderDisplayStatusRequestParam(
            ChangeOrderDisplayStatusRequestParam.Body(
                appKeyRepository.get(),
                enableDisplay,
                orderNos
            )
        )
        val requestBody = jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody(
            moshi,
            domainRequestBody
        )

        // retryIO's value becomes the value of run and so the method's inferred return type.
        // Changing processResponse's result type changes this API's signature.
        retryIO {
            service.changeOrderDisplayStatus(requestBody)
                .processRequestAnalytics(analyticsEventProvider, "ChangeOrderDisplayStatus").processResponse()
        }
    }

}
