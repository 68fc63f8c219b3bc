/*
 * Changes the payment method for one car of an order by posting a PaymentCancelFee request to the
 * base system. changePaymentMethod first reads the app key from the cached store. It then builds
 * the request from the order number, car index and method, and wraps it in a Moshi JSON body.
 * Inside retryIO it calls the service and passes the response through checkResponse and then
 * checkBasic. Nothing is returned, so success means neither check threw.
 */
package jp.soldario.userapp.data.api.base_system.repository

import analytics.AnalyticsTracker2
import api2.OrderPaymentApi
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.base_system.request.PaymentCancelFeeRequestParam
import jp.soldario.userapp.data.api.soldario_config.util.retryIO
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody
import jp.soldario.userapp.model.datastore.local.config.OrderPaymentType
import app.storage.CachedStore
import jp.soldario.userapp.data.api.base_system.response.BaseSystemResponseHelper

class PaymentCancelFeeApiRepositoryImpl(
    val moshi: Moshi,
    val appKeyRepository: CachedStore<AppKey>,
    private val service: RetrofitBaseSystemApiService,
    private val analyticsEventProvider: AnalyticsTracker2
) : OrderPaymentApi {
    /**
     * The payment type comes from OrderPaymentType.of(method), and the order number is sent twice:
     * as orderNo and, as a string, in merchantFree1. applePayToken, merchantFree2 and
     * merchantFree3 are always null.
     */
    override suspend fun changePaymentMethod(
        orderNo: OrderNo,
        carIndex: Int,
        method: PaymentMethod
    ) {
        // The key is read once before any attempt, so every retry sends the same app key.
        val appKey = appKeyRepository.get()
        // Each member id is taken only when the method is of the matching subtype, so at most one
        // of zenmeDex, CAB and business ids is non-null and the rest serialize as null.
        val param = PaymentCancelFeeRequestParam(
            body = PaymentCancelFeeRequestParam.Body(
                appKey = appKey,
                orderNo = orderNo,
                carIndex = carIndex,
                paymentMethod = OrderPaymentType.of(method),
                zenmedexKaiinId = (method as? PaymentMethod.Private.CreditCard)?.zenmeDexMemberId
                    ?.toString(),
                applePayToken = null,
                cabKaiinId = (method as? PaymentMethod.Private.CABCard)?.memberId
                    ?.toString(),
                businessPaymentId = (method as? PaymentMethod.Business.Billing)?.paymentId
                    ?.toString(),
                merchantFree1 = orderNo.toString(),
                merchantFree2 = null,
                merchantFree3 = null
            )
        )
        // The body is built outside retryIO, so a retry resends the same request and does not
        // rebuild it.
        val requestBody = JsonRequestBody(moshi, param)
        retryIO {
            val response = service.paymentCancelFee(requestBody)
            // checkResponse reports to analytics under "PaymentCancelFee", and checkBasic then
            // checks only the base-system result. No payload is read from this response.
            BaseSystemResponseHelper.checkBasic(
                BaseSystemResponseHelper.checkResponse(
                    response,
                    analyticsEventProvider,
                    "PaymentCancelFee"
                )
            )
        }
    }
}
