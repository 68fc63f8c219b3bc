/*
 * Posts the text history request and delivers the outcome through a callback. get adds the auth
 * header, serializes the parameter object to JSON as the body, and subscribes on the inherited
 * schedulers. A successful body is logged, then its string goes to responseCodeParser; a failure
 * goes to onThrowable. setResponseListener must be called before a reply or error arrives, because
 * both handlers read the lateinit callback. setResponse stores the parsed body, which is read back
 * through response.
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

class GetTextHistoryRequest() : MTAPIRequest(){

    interface GetTextHistoryService {
        @POST("GetTextHistory")
        fun get(@Body requestBody: RequestBody): Observable<ResponseBody>
    }

    init{
        apiId = ApiId.NONE
    }

    fun get(auth: String , requestParam: GetTextHistoryRequestParam){

        addAuthHeader(auth)

        // retry(3) resubscribes after an error up to three more times, so the POST may be sent
        // four times before the error handler runs.
        setDisposable(
            createService(GetTextHistoryService::class.java)
                .get(createJsonRequest(
                    MoshiJson.instance.toJson(GetTextHistoryRequestParam::class.java , requestParam)
                ))
                .subscribeOn(subscribe).observeOn(observe).retry(3).subscribe({
                    val result = it.string()
                    ErrorLogger.debug("response:" + result)
                    responseCodeParser("GetTextHistory", result, responseCallback)
                },{
                    ErrorLogger.error("response throw:" + it)
                    onThrowable(it , responseCallback)
                })
        )
    }

    /** レスポンスデータ.  */
    private var responseData: GetTextHistoryResponse

    private lateinit var responseCallback : APIResponseInterface

    val response:GetTextHistoryResponse
        get() = responseData

    override fun setResponse(resultJson: String) {
        // A null parse result leaves an empty response with no messages rather than null.
        responseData = MoshiJson.instance.parse(
            GetTextHistoryResponse::class.java ,resultJson) ?: GetTextHistoryResponse()

    }

    override fun setResponseListener(callback: APIResponseInterface) {
        this.responseCallback = callback
    }

    init {
        responseData =  GetTextHistoryResponse()
    }
}
