/*
 * Fetches push messages. get posts a GetPushMessageRequestParam as JSON, retries on error, and
 * passes the body text or the error to the listener from setResponseListener, which must be set
 * first. setResponse parses a JSON string into the object exposed by response.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.drive

import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.v1.base.MTAPIRequest
import jp.soldario.userapp.model.datastore.remote.index.ApiId
import retrofit2.http.Body
import retrofit2.http.POST
import logging.ErrorLogger
import app.core.MoshiJson

class GetPushMessageRequest : MTAPIRequest() {

    private lateinit var responseCallback: APIResponseInterface
    /**
     * Starts as an empty GetPushMessageResponse and is replaced by each setResponse call, so
     * response is never null.
     */
    private var responseData: GetPushMessageResponse

    init {
        apiId = ApiId.NONE
        responseData = GetPushMessageResponse()
    }

    interface GetPushMessageService {
        @POST("GetPushMessage")
        fun get(@Body requestBody: RequestBody): Observable<ResponseBody>
    }

    override fun setResponse(resultJson: String) {
        // If parse returns null, the field falls back to a new empty response rather than keeping
        // the previous one.
        responseData = MoshiJson.instance.parse(GetPushMessageResponse::class.java, resultJson)
            ?: GetPushMessageResponse()
    }

    val response: GetPushMessageResponse get() = responseData

    override fun setResponseListener(callback: APIResponseInterface) {
        responseCallback = callback
    }

    fun get(auth: String, requestParam: GetPushMessageRequestParam) {
        addAuthHeader(auth)

        // retry(3) sits after observeOn, so it resubscribes the whole chain and a failing call is
        // posted up to four times.
        setDisposable(createService(GetPushMessageService::class.java)
            .get(createJsonRequest(MoshiJson.instance.toJson(GetPushMessageRequestParam::class.java,requestParam)))
            .subscribeOn(subscribe)
            .observeOn(subscribe)
            .retry(3)

            .subscribe(
                { response: ResponseBody ->
                    val result = response.string()
                    ErrorLogger.info("response:" + result)
                    responseCodeParser("GetPushMessage", result, responseCallback)
                }, { throwable ->
                    // Errors after three retries are logged and passed to responseCallback through
                    // onThrowable.
                    ErrorLogger.e("response throw:" + throwable)
                    onThrowable(throwable, responseCallback)
                }))
        }
    }
