/*
 * Sends a withdrawal request and reports the outcome through its own result-code parsing instead
 * of the base version. withdraw adds the auth header, posts the serialized param to UnregisterUser
 * and retries up to three times. It then passes the body to responseCodeParser or the error to
 * onThrowable. The body itself is never stored, so setResponse does nothing.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import retrofit2.http.POST
import logging.ErrorLogger
import okhttp3.ResponseBody
import okhttp3.RequestBody
import io.reactivex.Single
import app.core.MoshiJson
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.core.APIResultCode
import jp.soldario.userapp.model.datastore.remote.api.v1.base.MTAPIRequest

/**
 * ユーザー退会リクエスト
 */
class UnregisterUserRequest : MTAPIRequest() {
    private lateinit var responseCallback: APIResponseInterface
    /**
     * レスポンスコード解析
     */
    override fun responseCodeParser(
        apiName: String, responseJson: String, callback: APIResponseInterface
    ) {
        // A body the parser cannot read falls back to a default APIResultCode, and that object's
        // fields decide which branch runs.
        val result = MoshiJson.instance.parseResultCode(responseJson)?: APIResultCode()
        if(result.success){
            callback.onSuccess()
        }else{
            // On failure with a null errorCode the failure is reported through onThrowable.
            val err = result.errorCode
            if (err != null) {
                callback.onFailureWithCode(err)
            } else {
                // The api name passed in goes into the message, so this failure can be told apart
                // from those of other requests.
                onThrowable(IllegalStateException("$apiName failed without error code"), callback)
            }
        }
    }

    override fun setResponse(resultJson : String) {

    }

    override fun setResponseListener(callback: APIResponseInterface) {
        responseCallback = callback
    }

    /**
     * @param auth : 認証ヘッダーに設定する値
     * @param requestParam : 送信するデータ
     */
    fun withdraw(auth : String, requestParam: UnregisterUserRequestParam){
        with(auth) {
            addAuthHeader(this)
        }
        val disposable = super.createService(UnregisterUserService::class.java)
                .send(super.createJsonRequest(MoshiJson.instance.toJson(
                    UnregisterUserRequestParam::class.java, requestParam)))
                .subscribeOn(subscribe)
                .observeOn(observe)
                .retry(3)
                .subscribe(
                    {
                        val resultJson = it.string()
                        // responseCallback is lateinit, so setResponseListener must have been
                        // called before the reply arrives.
                        responseCodeParser("UnregisterUser", resultJson, responseCallback)
                    },{
                        ErrorLogger.f("response throw:$it")
                        onThrowable(it, responseCallback)
                    }
                )
        // The subscription is handed to the base class through setDisposable.
        setDisposable(disposable)
    }

    /**
     * retrofitアクセスインターフェース
     */
    interface UnregisterUserService {
        @POST("UnregisterUser")
        fun send(@retrofit2.http.Body requestBody: RequestBody): Single<ResponseBody>
    }
}
