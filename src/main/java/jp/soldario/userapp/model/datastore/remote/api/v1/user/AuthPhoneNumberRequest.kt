/*
 * Sends the phone-number authentication POST and hands the outcome to a callback the caller
 * supplies. The caller first registers the callback with setResponseListener, then calls start
 * with the auth token and the request body. The raw response text goes to responseCodeParser and
 * errors go to onThrowable, each with that callback. setResponse stores the parsed
 * AuthPhoneNumberResponse that getResponse later returns.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import io.reactivex.Single
import logging.ErrorLogger
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.v1.base.MTAPIRequest
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST
import app.core.MoshiJson

class AuthPhoneNumberRequest : MTAPIRequest() {

    // コールバック
    private lateinit var responseCallback: APIResponseInterface

    // レスポンスデータ
    private var responseData = AuthPhoneNumberResponse()

    // 対象の RequestService
    interface PostAuthPhoneNumberService {

        // POST AuthPhoneNumber
        @POST("AuthPhoneNumber")
        fun authPhoneNumber(@Body requestBody: RequestBody): Single<ResponseBody>
    }

    // レスポンスデータ取得
    fun getResponse() :AuthPhoneNumberResponse { return responseData }

    // レスポンスパース
    // 基底クラスから呼び出される想定
    // @param resultJson : レスポンス JSON文字列
    override fun setResponse(resultJson: String) {
        val response = MoshiJson.instance.parse(AuthPhoneNumberResponse::class.java, resultJson)
        // A null parse result resets responseData to a default response with resultCode 0 rather
        // than keeping the previous value.
        responseData = response  ?: AuthPhoneNumberResponse()
    }

    // レスポンスコールバック設定
    override fun setResponseListener(callback: APIResponseInterface) {
        // This must run before the subscriber in start fires, since responseCallback is lateinit
        // and reading it while unset throws.
        this.responseCallback = callback
    }

    // リクエスト開始
    // @param auth : 認証コード(トークン)
    // @param requestParam : リクエストパラメータ
    fun start (auth: String, requestParam: AuthPhoneNumberRequestParam) {

        // リクエストヘッダセット
        super.addAuthHeader(auth)

        // リクエスト処理
        super.setDisposable(
            super.createService(PostAuthPhoneNumberService::class.java)
                .authPhoneNumber(
                    createJsonRequest(
                        MoshiJson.instance.toJson(
                            AuthPhoneNumberRequestParam::class.java, requestParam))
                )
                .subscribeOn(subscribe)
                .observeOn(observe)
                .retry(3)
                .subscribe({ r ->
                    // [コンバーターファクトリーなし] ResponseBody -> json -> data
                    val json = r.string()
                    // The body is read once with string(). This point is reached only after the
                    // Single succeeds, possibly after retry(3) has resubscribed up to three times
                    // on earlier errors.
                    ErrorLogger.e("response:$json")

                    // json パース
                    responseCodeParser("AuthPhoneNumber", json, this.responseCallback)
                }) { throwable ->
                    ErrorLogger.f("response throw:$throwable")

                    // 例外処理
                    onThrowable(throwable, this.responseCallback)
                }
        )
    }
}
