/*
 * Sends the user registration call. start adds the auth header, serializes the request parameter
 * to JSON with the shared Moshi instance, and posts it to the RegisterUser endpoint through a
 * Retrofit service built by the base class. A response body is logged and passed with the callback
 * to responseCodeParser, while errors go to onThrowable. setResponseListener must be called before
 * either handler runs.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import logging.ErrorLogger
import app.core.MoshiJson
import io.reactivex.Observable
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.v1.base.MTAPIRequest
import jp.soldario.userapp.model.datastore.remote.index.ApiId
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

class RegisterUserProfileRequest : MTAPIRequest() {
    /**
     * lateinit: if a subscribe handler reads this before setResponseListener was called, it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var responseCallback: APIResponseInterface

    init {
        this.apiId = ApiId.REGISTER_USER
    }

    override fun setResponseListener(callback: APIResponseInterface) {
        this.responseCallback = callback
    }

    override fun setResponse(resultJson: String) {
    }

    /**
     * retry(3) resubscribes after an error up to three times, so the POST can be sent up to four
     * times before onThrowable is reached.
     */
    fun start(auth: String, requestParam: RegisterUserProfileRequestParam) {
        this.addAuthHeader(auth)
        setDisposable(

            super.createService(RegisterUserService::class.java)
                .registerUser(
                    this.createJsonRequest(
                    MoshiJson.instance.toJson(RegisterUserProfileRequestParam::class.java, requestParam)
                ))
                .subscribeOn(this.subscribe)
                .observeOn(this.observe)
                .retry(3)
                .subscribe({
                    // string() consumes the body, so it is read once here and the same text is
                    // both logged and parsed.
                    val response = it.string()
                    ErrorLogger.logger.d("response:$response")
                    this.responseCodeParser("RegisterUserProfile", response, responseCallback)
                }, {
                    ErrorLogger.logger.e("response throw:${it}")
                    this.onThrowable( it, responseCallback )
                })
        )
    }

    /**
     * Retrofit implements this interface; the endpoint path is resolved against the base URL of
     * the service built by createService.
     */
    interface RegisterUserService {
        @POST("RegisterUser")
        fun registerUser(@Body requestBody: RequestBody): Observable<ResponseBody>
    }
}
