/*
 * Posts a driver rating to the SetDriverRate endpoint and reports the outcome to a listener.
 * setResponseListener must be called before set, because both result handlers read the lateinit
 * responseCallback, and reading it unset throws. set adds the auth header, serialises the
 * parameter with Moshi and posts it through a Retrofit service. It then passes the raw body text
 * to responseCodeParser, which sends success to onSuccess and an error code to onFailureWithCode.
 * Any other outcome goes to onThrowable.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1

import io.reactivex.Single
import okhttp3.RequestBody
import okhttp3.ResponseBody
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.core.APIResultCode
import jp.soldario.userapp.model.datastore.remote.api.v1.base.MTAPIRequest
import jp.soldario.userapp.model.datastore.remote.index.ApiId
import app.core.MoshiJson
import retrofit2.http.Body
import retrofit2.http.POST
import logging.ErrorLogger

class SetDriverRateRequest : MTAPIRequest() {

    init {
        // Tags this instance with SET_DRIVER_RATE when it is constructed, before set can run.
        apiId = ApiId.SET_DRIVER_RATE
    }

    /**
     * A body that cannot be parsed becomes a default APIResultCode. When success is false and
     * errorCode is null, the result is reported through onThrowable.
     */
    override fun responseCodeParser(apiName: String, responseJson: String, callback: APIResponseInterface) {
        val response = MoshiJson.instance.parseResultCode(responseJson) ?: APIResultCode()
        if (response.success) {
            callback.onSuccess()
        } else {
            val errorCode = response.errorCode
            if (errorCode != null) callback.onFailureWithCode(errorCode)
            else onThrowable(IllegalStateException("SetDriverRate: no error code in response"), callback)
        }
    }

    /**
     * 通信処理
     */
    fun set(auth: String, requestParam: SetDriverRateRequestParam) {
        addAuthHeader(auth)
        // The subscription is handed to setDisposable. retry(3L) resubscribes up to three more
        // times after an error, so the POST can be sent as many as four times before the error
        // handler runs.
        setDisposable(super.createService(SetDriverRateService::class.java)
            .send(createJsonRequest(MoshiJson.instance.toJson(SetDriverRateRequestParam::class.java, requestParam)))
            .subscribeOn(subscribe)
            .observeOn(observe)
            .retry(3L)
            .subscribe(
                { s -> responseCodeParser("SetDriverRate", s.string(), responseCallback) },
                { e: Throwable ->
                    ErrorLogger.error("response throw:$e")
                    // Only errors that survive all retries reach this point; they use the same
                    // listener as the success path.
                    onThrowable(e, responseCallback)
                }
            ))
    }

    private lateinit var responseCallback: APIResponseInterface
    override fun setResponseListener(callback: APIResponseInterface) {
        responseCallback = callback
    }

    /**
     * Intentionally empty: responses are handled through responseCodeParser in set instead.
     */
    override fun setResponse(resultJson: String) {}

    interface SetDriverRateService {
        @POST(value = "SetDriverRate")
        fun send(@Body requestBody: RequestBody): Single<ResponseBody>
    }
}
