/*
 * Requests an app key from the GetAppKey endpoint and keeps the parsed reply. Callers first set a
 * listener and then call start. start posts the serialized parameters with an auth header and
 * passes the raw reply, or the error, back through the base class to that listener.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import retrofit2.http.Body
import retrofit2.http.POST
import logging.ErrorLogger
import okhttp3.RequestBody
import okhttp3.ResponseBody
import app.core.MoshiJson
import io.reactivex.functions.Consumer
import io.reactivex.Observable
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.v1.base.MTAPIRequest

class AppKeyRequest : MTAPIRequest() {
    /**
     * Starts as an empty reply, so response returns an empty object until setResponse runs.
     */
    private var responseData: AppKeyResponse = AppKeyResponse()
    /**
     * This must be set through setResponseListener before start's callbacks run; otherwise reading
     * it throws UninitializedPropertyAccessException.
     */
    private lateinit var responseCallback: APIResponseInterface

    val response: AppKeyResponse get() = responseData


    interface GetAppKeyService {
        @POST("GetAppKey")
        fun getAuthKey(@Body requestBody: RequestBody?): Observable<ResponseBody>
    }

    override fun setResponse(resultJson: String) {
        // A fresh AppKeyResponse is passed as the fallback for when resultJson cannot be parsed.
        this.responseData = MoshiJson.instance.parseOrDefault(
            AppKeyResponse::class.java,
            resultJson,
            AppKeyResponse()
        )
    }

    override fun setResponseListener(callback: APIResponseInterface) {
        this.responseCallback = callback
    }

    fun start(auth: String, requestParam: AppKeyRequestParam) {
        addAuthHeader(auth)
        this.setDisposable(
            super.createService(GetAppKeyService::class.java)
                .getAuthKey(createJsonRequest(MoshiJson.instance.toJson(
                    AppKeyRequestParam::class.java,
                    requestParam
                )))
                .subscribeOn(subscribe)
                .observeOn(observe)
                .retry(3)
                .subscribe(object : Consumer<ResponseBody> {
                    override fun accept(body: ResponseBody) {
                        val responseString: String = body.string()
                        // The body carries the app key, so only its arrival is logged
                        ErrorLogger.log("response received")
                        responseCodeParser("AppKey", responseString, responseCallback)
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        ErrorLogger.logError("response throw:$e")
                        onThrowable(e, responseCallback)
                    }
                }))
    }
}
