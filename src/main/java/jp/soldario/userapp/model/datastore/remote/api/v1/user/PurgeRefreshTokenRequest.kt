/*
 * Posts a JSON body built from PurgeRefreshTokenRequestParam, with an auth header, to
 * PurgeRefreshToken, and reports the outcome to an APIResponseInterface. setResponseListener must
 * be called before start, because both result paths read the lateinit callback. On success the
 * result code is parsed for getResponse and onSuccess is called; on error onThrowable picks the
 * callback.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import retrofit2.http.Body
import retrofit2.http.POST
import logging.ErrorLogger
import okhttp3.RequestBody
import okhttp3.ResponseBody
import app.core.MoshiJson
import io.reactivex.Single
import jp.soldario.userapp.domain.error.InvalidTokenException
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.core.APIResultCode
import jp.soldario.userapp.model.datastore.remote.api.v1.base.MTAPIRequest
import jp.soldario.userapp.model.datastore.remote.api.v1.base.throwable.BadRequestThrowable
import jp.soldario.userapp.model.datastore.remote.index.ApiId

class PurgeRefreshTokenRequest : MTAPIRequest() {

interface PurgeRefreshTokenService {
  @POST("PurgeRefreshToken")
  fun purgeRefreshToken(@Body body: RequestBody): Single<ResponseBody>
}

private var responseData: APIResultCode = APIResultCode()

/** 成功・失敗を返す */
private lateinit var responseCallback: APIResponseInterface

init {
  apiId = ApiId.NONE
}

fun getResponse(): APIResultCode {
  return responseData
}

/**
 * Token problems and bad requests both go to onInvalidToken, and every other throwable is reported
 * as onFailureWithCode with NONE codes.
 */
override fun onThrowable(throwable: Throwable, callback: APIResponseInterface) {
  when (throwable) {
    is InvalidTokenException,
    is BadRequestThrowable -> {

      callback.onInvalidToken()
    }
    else -> {
      callback.onFailureWithCode(APIErrorCode.NONE,ApiId.NONE)
    }
  }
}

override fun setResponse(resultJson: String) {
  // A result that does not parse falls back to a fresh APIResultCode, so getResponse never returns
  // null.
  responseData = MoshiJson.instance.parseResultCode(resultJson) ?: APIResultCode()
}

override fun setResponseListener(callback: APIResponseInterface) {
  this.responseCallback = callback
}

fun start(auth:String,requestParam:PurgeRefreshTokenRequestParam) {

  // isBusy lives in the companion and is shared by every instance, so a second start on any
  // instance is dropped with no callback.
  if (isBusy) {
    return
  }
  isBusy = true

  addAuthHeader(auth)

  setDisposable(createService(PurgeRefreshTokenService::class.java)
    .purgeRefreshToken(createJsonRequest(MoshiJson.instance.toJson(PurgeRefreshTokenRequestParam::class.java,requestParam)))
    .subscribeOn(subscribe)
    .observeOn(observe)
    .retry(3L)
    .subscribe(
      {
        val response = it.string()
        ErrorLogger.instance.log("response:" + response)
        setResponse(response)
        responseCallback.onSuccess()
        isBusy = false
      }, {
        isBusy = false
        ErrorLogger.instance.logError("response throw:" + it)
        this@PurgeRefreshTokenRequest.onThrowable(it, responseCallback)
      }))
}

companion object {
  private var isBusy: Boolean = false
}
}
