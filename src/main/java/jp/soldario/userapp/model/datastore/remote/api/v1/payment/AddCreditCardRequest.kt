/*
 * Sends a card registration as a JSON POST to the "AddCreditCard" endpoint and reports the outcome
 * to an APIResponseInterface listener. Call setResponseListener before start, because both result
 * handlers read the lateinit responseCallback. On success the raw body string goes to
 * responseCodeParser. On failure the error is logged and passed to onThrowable. Separately,
 * setResponse turns a JSON string into responseData, which getResponse returns; reading it before
 * setResponse has succeeded throws UninitializedPropertyAccessException.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.payment

import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import io.reactivex.functions.Consumer
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.v1.base.MTAPIRequest
import jp.soldario.userapp.model.datastore.remote.index.ApiId
import retrofit2.http.Body
import retrofit2.http.POST
import logging.ErrorLogger
import app.core.MoshiJson

class AddCreditCardRequest : MTAPIRequest() {
    /**
     * Assigned only by setResponseListener; if start's handlers run before that, accessing it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var responseCallback: APIResponseInterface
    lateinit var responseData: AddCreditCardResponse

    init {
        apiId = ApiId.REGISTER_CREDIT_CARD
    }

    fun getResponse(): AddCreditCardResponse = responseData

    override fun setResponse(resultJson: String) {
        // A null parse result throws instead of being stored, so responseData stays unset on bad
        // JSON.
        val adapter = MoshiJson.instance.parse(AddCreditCardResponse::class.java, resultJson)
                ?: throw IllegalStateException("Required value was null.")
        responseData = adapter
    }

    override fun setResponseListener(callback: APIResponseInterface) {
        responseCallback = callback
    }

    fun start(auth: String, requestPram: AddCreditCardRequestParam) {
        // トークンをヘッダーにセット
        this.addAuthHeader(auth)

        // The stored disposable is the subscription built here; the error consumer only fires
        // after the initial attempt and three resubscriptions have all failed.
        this.setDisposable(
                this.createService(AddCreditCard::class.java)
                    .get(this.createJsonRequest(MoshiJson.instance.toJson(AddCreditCardRequestParam::class.java,requestPram)))
                    .subscribeOn(subscribe)
                    .observeOn(observe)
                    .retry(3) // リクエストエラー時、3回までリトライ
                    .subscribe(
                            // 実行に成功した場合
                            object : Consumer<ResponseBody> {
                                override fun accept(t: ResponseBody) {
                                    // Reads the whole body into a String in one pass; an OkHttp
                                    // ResponseBody can be consumed only once.
                                    val responseString = t.string()
                                    responseCodeParser("AddCreditCard", responseString, responseCallback)
                                }
                            },
                            // 実行に失敗した場合
                            object : Consumer<Throwable> {
                                override fun accept(t: Throwable) {
                                    // catch handling of the error.
                                    ErrorLogger.error("response throw:$t")
                                    onThrowable(t, responseCallback)
                                }
                            }))
    }

    /**
     * Retrofit interface; "AddCreditCard" is a relative path resolved against the base URL of the
     * service that createService builds.
     */
    interface AddCreditCard {
        @POST("AddCreditCard")
        fun get(@Body body: RequestBody): Observable<ResponseBody>
    }
}
