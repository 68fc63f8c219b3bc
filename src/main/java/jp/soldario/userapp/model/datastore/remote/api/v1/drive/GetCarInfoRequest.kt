/*
 * Sends a GetCarInfo POST through a Retrofit service from the base request class, with a
 * GetCarInfoRequestParam serialized by Moshi as the body. Both get and getCarInfoErrorHandling
 * resubscribe up to three times on error, then pass the raw reply text to responseCodeParser or
 * the throwable to onThrowable, each with the registered listener. getCarInfoErrorHandling first
 * switches apiId from NONE to SHOW_OK_DIALOG, and the instance keeps that value for later calls.
 * setResponseListener must run before any reply arrives, since both callbacks read the lateinit
 * responseCallback. setResponse stores a parsed result that getResponse returns.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.drive

import retrofit2.http.Body
import logging.ErrorLogger
import retrofit2.http.POST
import io.reactivex.Single
import app.core.MoshiJson
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.v1.base.MTAPIRequest
import jp.soldario.userapp.model.datastore.remote.index.ApiId
import okhttp3.RequestBody
import okhttp3.ResponseBody

class GetCarInfoRequest : MTAPIRequest() {
    interface GetCarInfoService {
        @POST("GetCarInfo")
        fun get(@Body requestBody: RequestBody): Single<ResponseBody>
    }

    /**
     * Reading this before setResponseListener has run throws UninitializedPropertyAccessException.
     */
    private lateinit var responseCallback: APIResponseInterface
    private var responseData = GetCarInfoResponse()

    init {
        super.apiId = ApiId.NONE
    }

    fun get(auth: String, requestParam: GetCarInfoRequestParam) {
        addAuthHeader(auth)
        setDisposable(createService(GetCarInfoService::class.java)
            .get(
                createJsonRequest(
                    MoshiJson.instance.toJson(GetCarInfoRequestParam::class.java, requestParam)
                )
            )
            .subscribeOn(subscribe)
            .observeOn(observe)
            .retry(3)
            .subscribe({
                val response = it.string()
                ErrorLogger.e("response:$response")
                responseCodeParser("GetCarInfo", response, responseCallback)
            }, {
                ErrorLogger.f("response throw:$it")
                onThrowable(it, responseCallback)
            }))
    }

    fun getCarInfoErrorHandling(auth: String, requestParam: GetCarInfoRequestParam) {
        apiId = ApiId.SHOW_OK_DIALOG
        addAuthHeader(auth)
        setDisposable(createService(GetCarInfoService::class.java)
            .get(
                createJsonRequest(
                    MoshiJson.instance.toJson(GetCarInfoRequestParam::class.java, requestParam)
                )
            )
            .subscribeOn(subscribe)
            .observeOn(observe)
            .retry(3)
            .subscribe({
                val response = it.string()
                ErrorLogger.e("response:$response")
                responseCodeParser("GetCarInfo", response, responseCallback)
            }, {
                ErrorLogger.f("response throw:$it")
                onThrowable(it, responseCallback)
            }))
    }

    // ########## Response ##########
    fun getResponse() = responseData

    override fun setResponse(resultJson: String) {
        // Falls back to an empty GetCarInfoResponse when parsing yields null, so getResponse never
        // hands out null.
        responseData =
            MoshiJson.instance.parse(GetCarInfoResponse::class.java, resultJson)
                ?: GetCarInfoResponse()
    }

    override fun setResponseListener(callback: APIResponseInterface) {
        responseCallback = callback
    }
}
