/*
 * Fetches an OAuth access token with the client_credentials grant and keeps the parsed result for
 * later reads. Callers set the listener, call start, then read response once onSuccess fires. The
 * HTTP call runs on the base class's subscribe and observe schedulers, and a final failure is
 * handed to onThrowable together with the listener.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import io.reactivex.Single
import app.core.MoshiJson
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.v1.base.BaseAPIRequest
import logging.ErrorLogger
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import app.model.value.CarTypeCode2
import app.model.value.PaymentMethodCode

class AppTokenRequest : BaseAPIRequest() {

    interface GetAppTokenService {
        @FormUrlEncoded
        @POST("OAuth/Token")
        fun getAuthToken(
            @Field("grant_type") grantType: String,
            @Field("client_id") clientId: String,
            @Field("client_secret") clientSecret: String
        ): Single<ResponseBody>
    }

    /**
     * Must be set before start's result arrives; otherwise reaching it in either subscriber throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var responseCallback: APIResponseInterface
    override fun setResponseListener(callback: APIResponseInterface) {
        responseCallback = callback
    }

    /**
     * Holds an empty token with expiresIn 0 until a response has been parsed.
     */
    private var responseData = AppTokenResponse()
    val response get() = responseData

    override fun setResponse(resultJson: String) {
         responseData = MoshiJson.instance.parseOrDefault(AppTokenResponse::class.java, resultJson, AppTokenResponse())
    }

    fun start(clientId: CarTypeCode2, clientSecret: PaymentMethodCode) {
        ErrorLogger.e("request")
        val service = super.createService(GetAppTokenService::class.java, clientId, clientSecret)
        disposable = service.getAuthToken(
            grantType = "client_credentials",
            clientId = clientId.toString(),
            clientSecret = clientSecret.toString()
        )
                .subscribeOn(subscribe)
                .observeOn(observe)
                // retry up to 3 times before reporting the error
                .retry(3L)
                .subscribe({
                    // the body can only be read once
                    val result = it.string()
                    ErrorLogger.e("response received")
                    // The response is stored before the listener runs, so onSuccess can read it
                    // through response.
                    setResponse(result)
                    responseCallback.onSuccess()
                }, {
                    ErrorLogger.f("response throw:" + it)
                    onThrowable(it, responseCallback)
                })
    }
}
