/*
 * Posts a GetUser call carrying an auth header and a body shaped {"GetUser":{"appKey":...}}.
 * setResponseListener must run before get, since both result paths use the lateinit callback. The
 * raw response goes to responseCodeParser together with the callback. setResponse parses the body
 * into GetUserResponse, and getResponse returns the stored result.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import io.reactivex.Single
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.v1.base.MTAPIRequest
import jp.soldario.userapp.model.datastore.remote.index.ApiId
import logging.ErrorLogger
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST
import app.core.MoshiJson

class GetUserRequest: MTAPIRequest() {
    interface GetUser {
        @POST("GetUser")
        fun get(@Body json: RequestBody): Single<ResponseBody>
    }

    private var responseData: GetUserResponse = GetUserResponse()
    private lateinit var responseCallback: APIResponseInterface

    fun get(auth: String, appKey: String, has_user_apply: Boolean) {
        // apiId is set before the request starts: true selects GET_USER and false selects
        // SHOW_OK_DIALOG.
        apiId =
            if (has_user_apply) ApiId.GET_USER
            else ApiId.SHOW_OK_DIALOG
        addAuthHeader(auth)
        setDisposable(
            createService(GetUser::class.java)
                .get(createJsonRequest(MoshiJson.instance.toJson(GetUserRequestParam::class.java, GetUserRequestParam(GetUserParam(appKey)))))
                .subscribeOn(subscribe)
                .observeOn(observe)
                .retry(3L)
                .subscribe({
                    val resultJson = it.string()
                    ErrorLogger.debug("response:$resultJson")
                    // The body is passed on under the name "GetUser"; this method does not call
                    // setResponse itself.
                    responseCodeParser("GetUser", resultJson, responseCallback)
                }, {
                    ErrorLogger.error("response throw:$it")
                    onThrowable(it, responseCallback)
                })
        )
    }

    fun getResponse(): GetUserResponse {
        return responseData
    }

    override fun setResponse(resultJson: String) {
        val view = MoshiJson.instance.parse(GetUserResponse::class.java, resultJson)
        // When parsing yields null, a default response is stored, with userId 0 and empty strings.
        this.responseData = view ?: GetUserResponse()
    }

    override fun setResponseListener(callback: APIResponseInterface) {
        this.responseCallback = callback
    }
}
