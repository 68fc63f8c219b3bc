/*
 * Turns an order message into a JSON request and sends it to the base system's sendTextToDriver
 * endpoint. sendOrderMessage reads the stored AppKey and puts it in SendTextToDriverRequestParam
 * together with the order, company, radio and message fields and the device language code. It
 * serializes that with Moshi through JsonRequestBody and makes the call inside retryIO. The result
 * goes first through processRequestAnalytics under the "SendTextToDriver" label, then through
 * processResponse.
 */
package jp.soldario.userapp.data.api.base_system.repository

import android.content.Context
import app.binding.adapter.languageCode
import app.storage.CachedStore
import analytics.AnalyticsTracker2
import api2.OrderMessageApi
import response.processRequestAnalytics
import response.processResponse
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.base_system.request.SendTextToDriverRequestParam
import jp.soldario.userapp.data.api.util.retryIO
import jp.soldario.userapp.domain.model.CompanyCode
import jp.soldario.userapp.domain.model.MessageId
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.RadioNo
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody

class SendTextToDriverApiRepositoryImpl(
    private val context: Context,
    private val moshi: Moshi,
    private val appKeyRepository: CachedStore<AppKey>,
    private val service: RetrofitBaseSystemApiService,
    private val analyticsEventProvider: AnalyticsTracker2
) : OrderMessageApi {
    override suspend fun sendOrderMessage(
        orderNo: OrderNo,
        companyCode: CompanyCode,
        radioNo: RadioNo?,
        messageId: MessageId,
        messageText: String,
        parameterValue: String
    ) {
        // Read once per send, before retryIO, so every attempt inside the retry block carries the
        // same key.
        val appKey = appKeyRepository.get()
        // The body is built once, outside retryIO, and the same instance is passed to each
        // attempt; a null radioNo is sent as an empty string, otherwise its toString() form is
        // used.
        val requestBody = JsonRequestBody(
            moshi,
            SendTextToDriverRequestParam(
                SendTextToDriverRequestParam.Body(
                    appKey = appKey,
                    orderNo = orderNo,
                    companyCode = companyCode,
                    radioNo = radioNo?.toString() ?: "",
                    messageId = messageId,
                    messageText = messageText,
                    parameters = if (parameterValue.isEmpty()){
                        // An empty parameterValue sends an empty parameters list rather than one
                        // entry holding an empty value.
                        emptyList()
                    }else {
                        // Otherwise exactly one parameter is sent, always at index 0; for example
                        // "abc" becomes a single Param wrapping Parameter(index = 0, value =
                        // "abc").
                        listOf(
                            SendTextToDriverRequestParam.Body.Param(
                                SendTextToDriverRequestParam.Body.Parameter(
                                    index = 0,
                                    value = parameterValue
                                )
                            )
                        )
                    },
                    languageCode = context.languageCode
                )
            )
        )
        retryIO {
            // The service call sits inside the lambda, so each attempt makes a new call, while the
            // prebuilt requestBody stays the same.
            service.sendTextToDriver(
                requestBody
            ).processRequestAnalytics(analyticsEventProvider, "SendTextToDriver").processResponse()
        }
    }
}
