/*
 * Posts a SendTextToDriverRequestParam to the "SendTextToDriver" endpoint through a Retrofit
 * service. It turns the JSON result code into onSuccess, onFailureWithCode or onThrowable on an
 * APIResponseInterface. setResponseListener must be called before send, because responseCallback
 * is lateinit and is read inside the subscription callbacks. send adds the auth header, serializes
 * the parameter with MoshiJson, and subscribes on the base class's subscribe and observe
 * schedulers. The resulting subscription is passed to setDisposable.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.message

import io.reactivex.Single
import logging.ErrorLogger

import okhttp3.RequestBody
import okhttp3.ResponseBody

import io.reactivex.functions.Consumer

import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.core.APIResultCode
import jp.soldario.userapp.model.datastore.remote.api.v1.base.MTAPIRequest
import jp.soldario.userapp.model.datastore.remote.index.ApiId

import retrofit2.http.POST


import app.core.MoshiJson

class SendTextToDriverRequest: MTAPIRequest() {
    init {
        apiId = ApiId.SHOW_OK_DIALOG
    }
    /**
     * Reading this field before setResponseListener has run throws
     * UninitializedPropertyAccessException. That can happen when send's callbacks fire first.
     */
    private lateinit var responseCallback: APIResponseInterface

    interface SendTextToDriverService {

        @POST(value = "SendTextToDriver")
        fun send(@retrofit2.http.Body requestBody: RequestBody): Single<ResponseBody>
    }

    override fun setResponse(resultJson: String) {
    }

    /**
     * An unparseable result code becomes a default APIResultCode, and a failure with no errorCode
     * is reported through onThrowable.
     */
    override fun responseCodeParser(apiName: String, responseJson: String, callback: APIResponseInterface) {
        // A null result from parseResultCode is replaced by a default APIResultCode. The success
        // and errorCode checks then run on those defaults.
        var responseCode : APIResultCode? = MoshiJson.instance.parseResultCode(responseJson)

        if (responseCode == null) {
            responseCode = APIResultCode()
        }

        if (responseCode.success) {
            callback.onSuccess()
        } else {
            // The error code is forwarded only when it is present.
            responseCode.errorCode?.let {
                callback.onFailureWithCode(it)
            } ?: onThrowable(IllegalStateException("$apiName: no error code in response"), callback)
        }
    }

    override fun setResponseListener(callback: APIResponseInterface) {
        responseCallback = callback
    }

    /**
     * SendTextToDriverのリクエスト
     *
     */
    public fun send(auth: String, requestParam: SendTextToDriverRequestParam) {

        //header
        addAuthHeader(auth)

        //retrofit
        val sendService: SendTextToDriverService = createService(SendTextToDriverService::class.java)

        // Both the success and the error path report through responseCallback, so exactly one of
        // its outcomes follows each send.
        setDisposable(
            sendService.send(createJsonRequest(MoshiJson.instance.toJson(SendTextToDriverRequestParam::class.java, requestParam)))
                .subscribeOn(subscribe)
                .observeOn(observe)
                .subscribe(
                    Consumer<ResponseBody> {
                        // ResponseBody.string() reads and closes the body, so it can be consumed
                        // only once here.
                        responseCodeParser("SendTextToDriver", it.string(), responseCallback)
                    }, Consumer<Throwable> {
                        // Network or conversion errors are logged first and then passed to
                        // onThrowable with the same callback.
                        ErrorLogger.f("response throw:"+it)
                        onThrowable(it, responseCallback)
                    }
                )
        )
    }



}
