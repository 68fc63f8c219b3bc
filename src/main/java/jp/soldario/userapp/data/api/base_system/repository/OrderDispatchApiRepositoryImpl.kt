/*
 * Sends an order dispatch request to the base system and returns the dispatch payload or throws.
 * dispatchOrder wraps the request param in a Moshi JSON body, then inside retryIO calls the
 * service, passes the raw response to BaseSystemResponseHelper.checkResponse under the analytics
 * tag "OrderDispatch", and hands the result to the private unwrapPayload extension. A failed
 * response becomes a BaseSystemApiException, which carries locked-order details only for the
 * G00121 error code.
 */
package jp.soldario.userapp.data.api.base_system.repository

import analytics.AnalyticsTracker2
import api2.OrderDispatchApi
import com.squareup.moshi.Moshi
import app.core.StringResources
import app.dispatch2.LockedOrderDispatch
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.base_system.request.OrderDispatchRequestParam
import jp.soldario.userapp.data.api.base_system.response.OrderDispatchResponse
import jp.soldario.userapp.data.api.util.retryIO
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemResponse
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody
import app.storage.CachedStore
import jp.soldario.userapp.data.api.base_system.response.BaseSystemResponseHelper

class OrderDispatchApiRepositoryImpl(
    val resources: StringResources,
    val moshi: Moshi,
    val appKeyRepository: CachedStore<AppKey>,
    private val service: RetrofitBaseSystemApiService,
    private val analyticsEventProvider: AnalyticsTracker2
) : OrderDispatchApi {
    override suspend fun dispatchOrder(param: OrderDispatchRequestParam): OrderDispatchResponse {
        // The body is built once, outside retryIO, so each retry sends the same param.
        val requestBody = JsonRequestBody(moshi, param)
        return retryIO {
            val response = service.orderDispatch(requestBody)
            BaseSystemResponseHelper.checkResponse(response, analyticsEventProvider, "OrderDispatch")
                .unwrapPayload()
        }
    }

    private fun BaseSystemResponse.WithPayload<OrderDispatchResponse>.unwrapPayload(): OrderDispatchResponse {
        // On success the payload must be present, or checkNotNull throws IllegalStateException
        // instead of returning.
        return if (success) {
            checkNotNull(response)
        } else {
            // A failure with no error code is reported as E00099, and one with no message gets an
            // empty message.
            val code = errorCode ?: BaseSystemErrorCode.E00099
            val message = errorMessage ?: ""
            // G00121 errors carry the order details in the payload
            val details = if (errorCode == BaseSystemErrorCode.G00121) {
                // For G00121 a missing payload makes checkNotNull throw IllegalStateException, so
                // no BaseSystemApiException is thrown in that case.
                LockedOrderDispatch.fromResponse(checkNotNull(response))
            } else {
                null
            }
            throw BaseSystemApiException(code, message, details)
        }
    }
}
