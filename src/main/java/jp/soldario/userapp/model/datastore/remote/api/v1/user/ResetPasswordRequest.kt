/*
 * Sends a reset-password mail request. start adds the auth header, serializes the request param to
 * a JSON body and posts it through Retrofit as a Single. The reply goes to responseCodeParser and
 * an error goes to onThrowable, both with the stored callback. setResponseListener must run before
 * the reply arrives, because the lambdas read the lateinit callback at that point. setResponse
 * keeps a parsed ResetPasswordResponse, or a new empty one when parsing fails.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import retrofit2.http.POST
import logging.ErrorLogger
import okhttp3.ResponseBody
import okhttp3.RequestBody
import io.reactivex.Single
import app.core.MoshiJson
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.v1.base.MTAPIRequest
import jp.soldario.userapp.model.datastore.remote.index.ApiId

/**
 * パスワード再設定
 */
class ResetPasswordRequest : MTAPIRequest() {
    private lateinit var responseCallback: APIResponseInterface

    init {
        apiId = ApiId.SEND_RESET_PASSWORD_MAIL
    }

    /**
     * Holds resultCode 0 until setResponse parses a reply; a body that cannot be parsed also
     * leaves a fresh default here.
     */
    private var responseData = ResetPasswordResponse()
    val response: ResetPasswordResponse
        get() = responseData

    override fun setResponse(resultJson : String) {
        // 正常系のレスポンスを受け取る
        responseData = MoshiJson.instance.parseOrDefault(
            ResetPasswordResponse::class.java,
            resultJson,
            ResetPasswordResponse()
        ) as ResetPasswordResponse
    }

    override fun setResponseListener(callback: APIResponseInterface) {
        responseCallback = callback
    }

    /**
     * @param auth : 認証ヘッダーに設定する値
     * @param requestParam : 送信するデータ
     */
    fun start(auth : String, requestParam: ResetPasswordRequestParam){
        with(auth) {
            addAuthHeader(this)
        }
        val disposable = super.createService(ResetPasswordService::class.java)
                .sendResetPasswordMail(super.createJsonRequest(MoshiJson.instance
                    .toJson(ResetPasswordRequestParam::class.java, requestParam)))
                .subscribeOn(subscribe)
                .observeOn(observe)
                .retry(3)
                .subscribe(
                    {
                        val resultJson = it.string()
                        ErrorLogger.e("response:$resultJson")
                        // The body is logged first, then its result code is interpreted by the
                        // inherited parser.
                        responseCodeParser("ResetPassword", resultJson, responseCallback)
                    },{
                        ErrorLogger.f("response throw:$it")
                        onThrowable(it, responseCallback)
                    }
                )
        setDisposable(disposable)
    }

    /**
     * retrofitアクセスインターフェース
     */
    interface ResetPasswordService {
        @POST("SendResetPasswordMail")
        fun sendResetPasswordMail(@retrofit2.http.Body requestBody: RequestBody): Single<ResponseBody>
    }
}
