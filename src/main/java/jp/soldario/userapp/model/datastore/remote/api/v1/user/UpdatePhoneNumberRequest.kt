/*
 * Posts a phone-number update to the "UpdatePhoneNumber" endpoint. start adds the auth header and
 * serializes the request param with the shared Moshi instance into the body. It subscribes and
 * observes on the base class's schedulers. The body text goes to responseCodeParser and failures
 * go to onThrowable, both with the listener set through setResponseListener.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import io.reactivex.Observable
import app.core.MoshiJson
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.v1.base.MTAPIRequest
import jp.soldario.userapp.model.datastore.remote.index.ApiId
import logging.ErrorLogger
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

class UpdatePhoneNumberRequest : MTAPIRequest(){
    init {
        apiId = ApiId.UPDATE_PHONE_NUMBER
    }

    fun start(auth: String,requestParam: UpdatePhoneNumberRequestParam) {
        addAuthHeader(auth)

        // retry(3) in this chain resubscribes after each error up to three times, so one start can
        // reach the server up to four times before the error branch runs.
        setDisposable(super
            .createService(PostUpdatePhoneNumberService::class.java)
            // retrofit 2 call
            .updatePhoneNumber(
                createJsonRequest(
                    MoshiJson.instance.toJson(UpdatePhoneNumberRequestParam::class.java, requestParam))
                )
            .subscribeOn(this.subscribe)
            .observeOn(this.observe)
            .retry(3)
            .subscribe(
                { response:ResponseBody ->
                    val responseJson = response.string()
                    // responseJson is read once from the body, since a ResponseBody can be
                    // consumed only once, and it serves both the log and the parser.
                    ErrorLogger.instance.logDebug("response:" + responseJson)
                    responseCodeParser("UpdatePhoneNumber", responseJson, responseCallback)
                },
                { throwable: Throwable ->
                    ErrorLogger.instance.logError(
                        "response throw:" + throwable
                    )
                    onThrowable(throwable, responseCallback)
                }
            ))
    }
    /**
     * Stores the listener used by both subscribe branches. It must be set before start's result
     * arrives, because reading the unset lateinit field throws.
     */
    override fun setResponseListener(callback: APIResponseInterface) {
        responseCallback = callback
    }

    override fun setResponse(resultJson: String) {

    }

    /**
     * API のリスナー
     */
    private lateinit var responseCallback: APIResponseInterface


    interface PostUpdatePhoneNumberService {
        @POST("UpdatePhoneNumber")
        fun updatePhoneNumber(@Body requestBody: RequestBody): Observable<ResponseBody>

    }
}
