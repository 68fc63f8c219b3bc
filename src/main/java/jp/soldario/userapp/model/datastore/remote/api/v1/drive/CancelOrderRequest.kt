/*
 * Sends a cancel-order POST. start serializes a CancelOrderRequestParam to JSON, posts it, retries
 * on error, and hands the body text or the error to the listener from setResponseListener. That
 * listener must be set before start.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.drive

import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.v1.base.MTAPIRequest
import retrofit2.http.Body
import retrofit2.http.POST
import logging.ErrorLogger
import app.core.MoshiJson

class CancelOrderRequest : MTAPIRequest() {

    private lateinit var responseCallback: APIResponseInterface
    interface CancelOrderService {
        @POST("CancelOrder")
        fun postCancelOrder(@Body requestBody: RequestBody): Observable<ResponseBody>
    }

    override fun setResponse(resultJson: String) {

    }

    override fun setResponseListener(callback: APIResponseInterface) {
        responseCallback = callback
    }

    fun start(auth: String, requestParam: CancelOrderRequestParam) {
        addAuthHeader(auth)

        // retry(3) resubscribes upstream, so a failing call is posted up to four times before the
        // error handler runs. It sits before observeOn, so retries stay on the subscribe
        // scheduler.
        setDisposable(createService(CancelOrderService::class.java)
            .postCancelOrder(createJsonRequest(MoshiJson.instance.toJson(CancelOrderRequestParam::class.java, requestParam)))
            .subscribeOn(subscribe)
            .retry(3)
            .observeOn(observe)

            .subscribe(
                { response: ResponseBody ->
                    val result = response.string()
                    // string() consumes the body, so result is the only copy of its text.
                    ErrorLogger.info("response:" + result)
                    responseCodeParser("CancelOrder", result, responseCallback)
                }, { throwable ->
                    ErrorLogger.e("response throw:" + throwable)
                    onThrowable(throwable, responseCallback)
                }))
    }
}
