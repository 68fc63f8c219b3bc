package jp.soldario.userapp.model.datastore.remote.api.v1.message

import io.reactivex.Single as s_2
import logging.ErrorLogger

import okhttp3.RequestBody as c0_2
import okhttp3.ResponseBody as e0_2

import io.reactivex.functions.Consumer as d_2

import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.core.APIResultCode
import jp.soldario.userapp.model.datastore.remote.api.v1.base.MTAPIRequest
import jp.soldario.userapp.model.datastore.remote.index.ApiId

import retrofit2.http.POST as o_2


import app.core.MoshiJson

/**
 * Request for the SendTextToDriver endpoint; the response body is only checked for its result
 * code.
 */
class SendTextToDriverRequest: MTAPIRequest() {
    init {
        apiId = ApiId.SHOW_OK_DIALOG
    }
    /**
     * Must be set through setResponseListener before send, or the lateinit access in the callbacks
     * throws.
     */
    private lateinit var responseCallback: APIResponseInterface

    interface SendTextToDriverService {

        @o_2(value = "SendTextToDriver")
        fun send(@retrofit2.http.Body requestBody: c0_2): s_2<e0_2>
    }

    /**
     * Left empty because results reach the caller only through responseCodeParser.
     */
    override fun setResponse(resultJson: String) {
    }

    /**
     * An unparseable result code becomes a default APIResultCode, and a failure with no errorCode
     * is reported through onThrowable.
     */
    override fun responseCodeParser(apiName: String, responseJson: String, callback: APIResponseInterface) {
        var responseCode : APIResultCode? = MoshiJson.instance.parseResultCode(responseJson)

        if (responseCode == null) {
            responseCode = APIResultCode()
        }

        if (responseCode.success) {
            callback.onSuccess()
        } else {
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

        // The disposable is handed to the base class, which holds it for this subscription.
        setDisposable(
            sendService.send(createJsonRequest(MoshiJson.instance.toJson(SendTextToDriverRequestParam::class.java, requestParam)))
                .subscribeOn(subscribe)
                .observeOn(observe)
                .subscribe(
                    d_2<e0_2> {
                        // The raw body text is read here and parsed only for its result code.
                        responseCodeParser("SendTextToDriver", it.string(), responseCallback)
                    }, d_2<Throwable> {
                        ErrorLogger.f("response throw:"+it)
                        // Transport or parse errors go to the same callback as coded failures.
                        onThrowable(it, responseCallback)
                    }
                )
        )
    }



}
