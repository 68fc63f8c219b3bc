/*
 * Requests one page of order history from the base-system service for the OrderHistoryApi
 * interface, optionally filtered by order status. fetchOrderHistory combines the stored AppKey
 * with the paging arguments and the status filter into a request body. It sends that body through
 * the Retrofit service and runs the response through BaseSystemResponseHelper's check and unwrap
 * steps, in that order.
 */
package jp.soldario.userapp.data.api.base_system.repository

import jp.soldario.userapp.data.api.base_system.response.GetOrderHistoryResponse as GetOrderHistoryResponseBody
import analytics.AnalyticsTracker2
import api2.OrderHistoryApi
import app.storage.CachedStore
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.base_system.response.BaseSystemResponseHelper
import jp.soldario.userapp.data.api.util.retryIO
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.model.persist.api.basesystem.GetOrderHistoryRequestParams
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody
import jp.soldario.userapp.model.datastore.local.config.OrderStatus as OrderStatusType

class GetOrderHistoryApiRepositoryImpl(
    private val service: RetrofitBaseSystemApiService,
    val moshi: Moshi,
    private val appKeyRepository: CachedStore<AppKey>,
    private val analyticsEventProvider: AnalyticsTracker2
) : OrderHistoryApi {
    override suspend fun fetchOrderHistory(
        page: Int,
        pageSize: Int,
        orderStatusList : List<OrderStatusType>?
    ): GetOrderHistoryResponseBody {
        val appKey = appKeyRepository.get()
        // page goes straight into offset and pageSize into maxCount with no arithmetic, so page 3
        // with pageSize 20 sends offset 3 and maxCount 20. orderStatusList is passed as given,
        // including null.
        val params = GetOrderHistoryRequestParams(
            GetOrderHistoryRequestParams.Body(
                appKey = appKey,
                orderStatusList = orderStatusList,
                offset = page,
                maxCount = pageSize
            )
        )
        val body =
            JsonRequestBody(
                moshi,
                params
            )

        // The body is built before retryIO, so each run of the block reuses it; checkResponse gets
        // the tracker and the GetOrderHistory label along with the response.
        return retryIO {
            service.getOrderHistory(body)
                .let {
                    BaseSystemResponseHelper.checkResponse(
                        it,
                        analyticsEventProvider,
                        "GetOrderHistory"
                    )
                }
                .let {
                    BaseSystemResponseHelper.unwrapPayload<GetOrderHistoryResponseBody>(it)
                }
        }
    }


}
