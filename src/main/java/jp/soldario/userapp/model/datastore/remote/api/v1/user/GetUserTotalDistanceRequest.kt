/*
 * Sends the total distance request and routes the reply through the base request's response
 * handling. get() wraps the app key as {"GetUserTotalDistance":{"appKey":...}} and posts it with
 * the auth header. It passes either the body text or the error to the listener stored by
 * setResponseListener, which must be set before either callback runs. setResponse keeps the parsed
 * result that the response property returns.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import retrofit2.http.Body
import retrofit2.http.POST
import logging.ErrorLogger
import okhttp3.RequestBody
import okhttp3.ResponseBody
import app.core.MoshiJson
import io.reactivex.Single
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.v1.base.MTAPIRequest
import jp.soldario.userapp.model.datastore.remote.index.ApiId

class GetUserTotalDistanceRequest : MTAPIRequest() {
    private lateinit var responseCallback : APIResponseInterface
    private var responseData = GetUserTotalDistanceResponse()

    fun get(auth : String, appKey : String) {
        apiId = ApiId.NONE
        addAuthHeader(auth)
        // retry(3) resubscribes after up to three failures, so one call makes at most four
        // attempts before the error branch runs.
        setDisposable (
            createService(GetUserTotalDistance::class.java)
                .get(createJsonRequest(MoshiJson.instance.toJson(GetUserTotalDistanceRequestParam::class.java, GetUserTotalDistanceRequestParam(
                    GetUserTotalDistanceParam(appKey))
                ))
                )
                .subscribeOn(subscribe)
                .observeOn(observe)
                .retry(3)
                .subscribe(
                    { responseBody ->
                        val response = responseBody.string()
                        responseCodeParser("GetUserTotalDistance", response, responseCallback)
                    },
                    { throwable ->
                        ErrorLogger.log("response throw:$throwable")
                        onThrowable(throwable, responseCallback)
                    }
                )
        )
    }

    override fun setResponse(resultJson: String) {
        // When parsing yields null, an empty response with totalDistance 0 is kept.
        responseData = MoshiJson.instance.parse(GetUserTotalDistanceResponse::class.java, resultJson) ?: GetUserTotalDistanceResponse()
    }

    override fun setResponseListener(callback: APIResponseInterface) {
        responseCallback = callback
    }

    val response: GetUserTotalDistanceResponse
        get() = responseData

    interface GetUserTotalDistance {
        @POST("GetUserTotalDistance")
        fun get(@Body body: RequestBody?): Single<ResponseBody>
    }
}
