/*
 * Sends a phone-number registration request as a JSON POST and keeps the parsed reply. start adds
 * the auth header, serializes the param with MoshiJson, and posts it through a Retrofit service
 * built by createService. The call runs on the base class's subscribe and observe schedulers. A
 * response body goes to responseCodeParser and an error goes to onThrowable, both with the stored
 * callback. setResponseListener must therefore run before a result arrives, or reading the
 * lateinit field throws.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import app.core.MoshiJson
import logging.ErrorLogger
import okhttp3.RequestBody
import okhttp3.ResponseBody
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.v1.base.MTAPIRequest

class RegisterPhoneNumberRequest : MTAPIRequest() {
    // 処理完了時は下記通知する
    private lateinit var responseCallback: APIResponseInterface

    // レスポンス
    private var responseData = RegisterPhoneNumberResponse()

    /**
     * Returns the last value stored by setResponse, or the initial default instance if setResponse
     * has not run.
     */
    val response: RegisterPhoneNumberResponse
        get() = this.responseData

    /**
     * Parsing falls back to a new default response, so responseData is never left null.
     */
    override fun setResponse(resultJson: String) {
        this.responseData = MoshiJson.instance.parseOrDefault(
            RegisterPhoneNumberResponse::class.java,
            resultJson,
            RegisterPhoneNumberResponse()
        )
    }

    override fun setResponseListener(callback: APIResponseInterface) {
        this.responseCallback = callback
    }

    // 開始
    fun start(auth: String, requestParam: RegisterPhoneNumberRequestParam) {
        this.addAuthHeader(auth)
        // retry(3) resubscribes up to three times after an error, so the POST can be sent up to
        // four times; only the last error reaches onThrowable.
        setDisposable(createService(PostPhoneNumberService::class.java)
            .registerPhoneNumber(
                createJsonRequest(
                    MoshiJson.instance.toJson(
                        RegisterPhoneNumberRequestParam::class.java,
                        requestParam
                    )
                )
            )
            .subscribeOn(subscribe)
            .observeOn(observe)
            .retry(3L)
            .subscribe({ r: ResponseBody ->
                val result = r.string()
                // The body holds the issued user password, so it is not written to the log
                ErrorLogger.instance.logInfo("response received")
                // The body was read once into result just above, and that same text is passed on
                // here.
                responseCodeParser("RegisterPhoneNumber", result, responseCallback)
            }) { e: Throwable ->
                ErrorLogger.instance.logError("response throw:$e")
                onThrowable(e, responseCallback)
            })
    }

    interface PostPhoneNumberService {
        /**
         * The path is resolved against the base URL that createService's Retrofit instance uses.
         */
        @POST("RegisterPhoneNumber")
        fun registerPhoneNumber(@Body requestBody: RequestBody): Single<ResponseBody>
    }

}
