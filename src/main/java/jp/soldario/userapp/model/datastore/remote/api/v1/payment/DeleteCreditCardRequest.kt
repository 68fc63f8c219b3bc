/*
 * Sends the delete-credit-card call. start serializes the parameter object to JSON, posts it to
 * the DeleteCreditCard endpoint through a Retrofit service built by the base request, and passes
 * the raw response text or any error to the listener. setResponseListener must be called before
 * start, because both subscribe callbacks read the lateinit callback.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.payment

import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.v1.base.MTAPIRequest
import logging.ErrorLogger
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Observable
import app.core.MoshiJson

class DeleteCreditCardRequest : MTAPIRequest() {
    private lateinit var responseCallback: APIResponseInterface
    override fun setResponseListener(callback: APIResponseInterface) {
        this.responseCallback = callback
    }

    fun start(
        auth: String,
        requestPram: DeleteCreditCardRequestParam,
    ) {
        addAuthHeader(auth)
        setDisposable(super.createService(
            DeleteCreditCardService::class.java
        ).get(createJsonRequest(MoshiJson.instance.toJson(DeleteCreditCardRequestParam::class.java, requestPram)))
            .subscribeOn(subscribe)
            .observeOn(observe)
            .retry(3)
            .subscribe(
                { response ->
                    val resultJson = response.string()
                    responseCodeParser(
                        "DeleteCreditCard",
                        resultJson,
                        responseCallback
                    )
                }, { e ->
                    ErrorLogger.error("response throw:$e")
                    onThrowable(e, responseCallback)
                }
            ))
    }

    override fun setResponse(resultJson: String) {
        // 成功時に行う処理は無い
    }

    interface DeleteCreditCardService {
        @POST("DeleteCreditCard")
        fun get(
            @Body body: RequestBody
        ): Observable<ResponseBody>
    }
}
