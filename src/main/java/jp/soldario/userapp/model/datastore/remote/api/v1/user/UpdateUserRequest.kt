/*
 * Sends a user-information update as a JSON POST to "UpdateUser" and reports the outcome through
 * an APIResponseInterface. setResponseListener must be called before update, because both
 * subscribers read the lateinit callback. update adds the auth header and serializes the parameter
 * with MoshiJson. It keeps the Rx subscription through setDisposable, passes the response body to
 * responseCodeParser and passes failures to onThrowable. No parsed response is stored.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import logging.ErrorLogger
import app.core.MoshiJson
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.v1.base.MTAPIRequest
import jp.soldario.userapp.model.datastore.remote.index.ApiId
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * ユーザー情報更新API
 */
internal class UpdateUserRequest : MTAPIRequest() {
    /**
     * Reading this before setResponseListener has run throws UninitializedPropertyAccessException
     * inside the subscriber lambdas.
     */
    private lateinit var responseCallback: APIResponseInterface

    init {
        apiId = ApiId.UPDATE_USER
    }

    /**
     * Left empty, so this request keeps no response data of its own.
     */
    override fun setResponse(resultJson: String) {

    }

    override fun setResponseListener(callback: APIResponseInterface) {
        responseCallback = callback
    }

    fun update(auth: String, requestParam: UpdateUserRequestParam) {
        this.addAuthHeader(auth)
        val service = createService(UpdateUserService::class.java)

        val requestBody = createJsonRequest(
                MoshiJson.instance.toJson(UpdateUserRequestParam::class.java, requestParam)
        )
        // retry(3) resubscribes up to three more times, so the POST may be sent four times before
        // the error consumer runs.
        this.setDisposable(service.update(requestBody)
                .subscribeOn(subscribe)
                .observeOn(observe)
                .retry(3)
                .subscribe(
                        Consumer { body: ResponseBody ->
                            val connection = body.string()
                            // Logs the whole response body at debug level.
                            ErrorLogger.instance.d("response:$connection")
                            // Hands the label "UpdateUser", the raw body and the callback to the
                            // base-class parser, which decides between success and failure.
                            this.responseCodeParser("UpdateUser", connection, this.responseCallback)
                        },
                        Consumer { throwable: Throwable ->
                            ErrorLogger.instance.e("response throw:$throwable")
                            this.onThrowable(throwable, responseCallback)
                        }
                ))
    }

    interface UpdateUserService {
        //ユーザー情報更新API
        @POST("UpdateUser")
        fun update(@Body body: RequestBody): Observable<ResponseBody>
    }
}
