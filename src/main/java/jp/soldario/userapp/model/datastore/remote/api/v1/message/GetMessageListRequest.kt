/*
 * Posts the app key to GetMessageList as {"GetMessageList":{"appKey":...}} and keeps the parsed
 * message list for later reads. A caller first sets the listener with setResponseListener, then
 * calls get. The body text goes to responseCodeParser with that listener, and errors go to
 * onThrowable with it. getResponse hands back an empty response until setResponse stores a parsed
 * one.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.message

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

class GetMessageListRequest : MTAPIRequest() {
    /**
     * Starts empty so getResponse never returns null; only setResponse replaces it.
     */
    private var responseData = GetMessageListResponse()
    /**
     * Must be set through setResponseListener before either subscribe callback runs, or reading it
     * throws.
     */
    private lateinit var responseCallback: APIResponseInterface

    init {
        apiId = ApiId.NONE
    }

    interface GetMessageListService {
        @POST("GetMessageList")
        fun get(@Body body: RequestBody): Observable<ResponseBody>
    }

    fun get(auth: String, appKey: String) {
        addAuthHeader(auth)
        val server = super.createService(GetMessageListService::class.java)
        val param = GetMessageListRequestParam().apply {
            GetMessageList = GetMessageListRequestParam.GetMessageListParam().apply {
                this.appKey = appKey
            }
        }
        // subscribe and observe are the base class Schedulers for the call and for its callbacks.
        setDisposable(server.get(createJsonRequest(MoshiJson.instance.toJson(GetMessageListRequestParam::class.java, param)))
                .subscribeOn(subscribe)
                .observeOn(observe)
                .retry(3)
                .subscribe(
                        { responseBody ->
                            val responseString = responseBody.string()
                            ErrorLogger.debug("response:$responseString")
                            responseCodeParser("GetMessageList", responseString, responseCallback)
                        },
                        { errorResponse ->
                            ErrorLogger.error("response throw:$errorResponse")
                            onThrowable(errorResponse, responseCallback)
                        }
                ))
    }

    fun getResponse(): GetMessageListResponse {
        return responseData
    }

    override fun setResponse(resultJson: String) {
        // A null parse result falls back to an empty response.
        responseData = MoshiJson.instance.parse(GetMessageListResponse::class.java, resultJson)
                ?: GetMessageListResponse()
    }

    override fun setResponseListener(callback: APIResponseInterface) {
        this.responseCallback = callback
    }
}
