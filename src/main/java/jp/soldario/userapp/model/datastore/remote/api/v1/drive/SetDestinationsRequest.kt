/*
 * Sends destinations to the SetDestinations POST endpoint and reports the outcome to a listener.
 * set serializes the parameters with MoshiJson, builds the Retrofit service through the
 * MTAPIRequest base, runs the call on the subscribe scheduler and delivers results on the observe
 * scheduler. The response body goes through responseCodeParser, and errors go through onThrowable.
 * setResponseListener must be called before a response or error arrives, because both handlers
 * read responseCallback.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.drive

import retrofit2.http.POST
import app.core.MoshiJson
import io.reactivex.Single
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.core.APIResultCode
import jp.soldario.userapp.model.datastore.remote.api.v1.base.MTAPIRequest
import jp.soldario.userapp.model.datastore.remote.index.ApiId
import logging.ErrorLogger
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body

class SetDestinationsRequest: MTAPIRequest() {
    /**
     * Reading this before setResponseListener has run throws UninitializedPropertyAccessException
     * inside the subscribe handlers.
     */
    private lateinit var responseCallback: APIResponseInterface



    interface SetDestinationsService {
        @POST("SetDestinations")
        fun send(
            @Body requestBody: RequestBody
        ): Single<ResponseBody>
    }

    init {
        this.apiId = ApiId.SET_DESTINATIONS
    }


    fun set(
        auth: String,
        requestParam: SetDestinationsRequestParam
    ) {
        addAuthHeader(auth)

        val reservationService = super.createService<SetDestinationsService>(
            SetDestinationsService::class.java
        )

        // retry(3) resubscribes on error, so the POST can be sent up to four times before the
        // error handler runs.
        setDisposable(reservationService
            .send(createJsonRequest(MoshiJson.instance.toJson(SetDestinationsRequestParam::class.java, requestParam)))
            .subscribeOn(subscribe)
            .observeOn(observe)
            .retry(3L)
            .subscribe(
                { res ->
                    val result = res.string()
                    // The body is read as a string here and passed on unparsed; success or failure
                    // is decided in responseCodeParser.
                    responseCodeParser("SetDestinations", result, responseCallback)
                },
                { e ->
                    ErrorLogger.log("response throw:" + e)
                    onThrowable(e, responseCallback)
                }
            ))

    }



    override fun setResponse(resultJson: String) {
        // Responses are handled in responseCodeParser.
    }


    override fun setResponseListener(callback: APIResponseInterface) {
        this.responseCallback = callback
    }

    /**
     * An unparsable body becomes a default APIResultCode. A non-success result with no errorCode
     * is reported through onThrowable.
     */
    override fun responseCodeParser(apiName: String, responseJson: String, callback: APIResponseInterface) {
        val responseCode = MoshiJson.instance.parseResultCode(responseJson) ?: APIResultCode()
        if (responseCode.success) {
            callback.onSuccess()
        } else {
            responseCode.errorCode?.let {
                callback.onFailureWithCode(it)
            } ?: onThrowable(IllegalStateException("$apiName: no error code in response"), callback)
        }
    }




}
