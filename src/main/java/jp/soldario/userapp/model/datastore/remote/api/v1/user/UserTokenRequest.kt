/*
 * Gets a user token with a form-encoded POST to "OAuth/Token" using grant type "password". It
 * stores the parsed UserTokenResponse, which callers read through response after onSuccess.
 * createService receives clientId and clientSecret together with the service interface. Error
 * handling differs by type. HttpException is mapped from its status code. BadRequestThrowable
 * becomes LOGIN_BAD_REQUEST, and any other throwable goes to the base class. setResponseListener
 * must run before start, because the handlers read a lateinit callback.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import logging.ErrorLogger
import app.core.MoshiJson
import app.model.value.CarTypeCode2
import app.model.value.PaymentMethodCode
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.v1.base.BaseAPIRequest
import jp.soldario.userapp.model.datastore.remote.api.v1.base.throwable.BadRequestThrowable
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * ユーザートークン取得APIリクエスト
 */
internal class UserTokenRequest : BaseAPIRequest() {
    /**
     * Read by the subscribers and by onThrowable; it must be set through setResponseListener
     * before start.
     */
    private lateinit var responseCallback: APIResponseInterface

    /**
     * Starts as an empty UserTokenResponse, so response is never null and gives default values
     * before any success.
     */
    private var responseData: UserTokenResponse = UserTokenResponse()

    val response: UserTokenResponse
        get() = responseData

    /**
     * A BadRequestThrowable is reported through the stored responseCallback, not the callback
     * parameter. Other throwables go to the base class with the parameter.
     */
    override fun onThrowable(throwable: Throwable, callback: APIResponseInterface) {
        if (throwable is BadRequestThrowable) {
            responseCallback.onFailureWithCode(APIErrorCode.LOGIN_BAD_REQUEST, apiId)
        } else {
            super.onThrowable(throwable, callback)
        }

    }

    override fun setResponse(resultJson: String) {
        // Parses with parseOrDefault, passing a fresh UserTokenResponse as the default.
        responseData = MoshiJson.instance.parseOrDefault(UserTokenResponse::class.java, resultJson, UserTokenResponse())
    }

    override fun setResponseListener(callback: APIResponseInterface) {
        responseCallback = callback
    }

    /**
     * userName and userPass go into the form body. clientId and clientSecret go only to
     * createService.
     */
    fun start(userName: String, userPass: String, clientId: CarTypeCode2, clientSecret: PaymentMethodCode) {
        ErrorLogger.instance.d("request")
        // retry(3) can resend the credentials up to three more times before the error consumer
        // runs.
        this.disposable = createService(GetUserTokenService::class.java, clientId, clientSecret)
                .getUserToken("password", userName, userPass)
                .subscribeOn(subscribe)
                .observeOn(observe)
                .retry(3)
                .subscribe(
                        Consumer { body: ResponseBody ->
                            val connection = body.string()
                            ErrorLogger.instance.d("response received")
                            setResponse(connection)
                            // setResponse runs first, so response already holds the parsed data
                            // when onSuccess fires.
                            responseCallback.onSuccess()
                        },
                        Consumer { throwable: Throwable ->
                            ErrorLogger.instance.e("response throw:$throwable")
                            // HTTP error statuses are mapped through APIErrorCode.getHttpStatus;
                            // only non-HTTP throwables, including BadRequestThrowable, reach
                            // onThrowable.
                            if (throwable is HttpException) {
                                responseCallback.onFailureWithCode(APIErrorCode.getHttpStatus(throwable.code()), apiId)
                            } else {
                                this.onThrowable(throwable, responseCallback)
                            }
                        }
                )
    }

    /**
     * Sends the three form fields grant_type, username and password, URL-encoded.
     */
    interface GetUserTokenService {
        @FormUrlEncoded
        @POST("OAuth/Token")
        fun getUserToken(@Field("grant_type") grantType: String, @Field("username") username: String, @Field("password") password: String): Observable<ResponseBody>
    }
}
