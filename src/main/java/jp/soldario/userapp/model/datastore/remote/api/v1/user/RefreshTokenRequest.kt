/*
 * Exchanges a refresh token for new tokens with a form-encoded POST to OAuth/Token, and reports
 * the outcome to an APIResponseInterface set beforehand through setResponseListener. On success
 * the body is parsed into a RefreshTokenResponse, read through getResponse, before onSuccess is
 * called. On error onThrowable chooses between onInvalidToken and onFailureWithCode.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import logging.ErrorLogger
import okhttp3.ResponseBody
import app.core.MoshiJson
import app.model.value.CarTypeCode2
import app.model.value.PaymentMethodCode
import io.reactivex.Single
import jp.soldario.userapp.domain.error.InvalidTokenException
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.v1.base.BaseAPIRequest
import jp.soldario.userapp.model.datastore.remote.api.v1.base.throwable.BadRequestThrowable
import jp.soldario.userapp.model.datastore.remote.index.ApiId

class RefreshTokenRequest : BaseAPIRequest() {

interface RefreshTokenService {
  /**
   * grant_type defaults to refresh_token, and start passes only the first two fields, so every
   * request sends that value.
   */
  @FormUrlEncoded
  @POST("OAuth/Token")
  fun refreshToken(
    @Field("refresh_token") refreshToken: String,
    @Field("client_id") clientId: String,
    @Field("grant_type") grantType: String = "refresh_token"
  ): Single<ResponseBody>

}

private var responseData: RefreshTokenResponse = RefreshTokenResponse()

/** 成功・失敗を返す */
private lateinit var responseCallback: APIResponseInterface

init {
  apiId = ApiId.NONE
}

fun getResponse(): RefreshTokenResponse {
  return responseData
}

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
  // When parsing falls back, getResponse holds empty tokens and expiresIn 0, and start still calls
  // onSuccess afterwards.
  responseData = MoshiJson.instance.parseOrDefault(
    RefreshTokenResponse::class.java,
    resultJson,
    RefreshTokenResponse()
  )
}

override fun setResponseListener(callback: APIResponseInterface) {
  this.responseCallback = callback
}

fun start(
  refreshToken:String,
  clientId: CarTypeCode2,
  clientSecret: PaymentMethodCode
) {

  // The busy flag is in the companion and shared by all instances, so a start made while any
  // refresh is in flight returns with no callback.
  if (isBusy) {
    return
  }
  isBusy = true

  ErrorLogger.instance.logException(
    java.lang.Exception()
  )

  // clientId and clientSecret both go to createService, and the toString() of clientId is also
  // sent as the client_id field.
  disposable = super.createService(RefreshTokenService::class.java,clientId,clientSecret)
    .refreshToken(refreshToken,clientId.toString())
    .subscribeOn(subscribe)
    .observeOn(observe)
    .retry(3L)
    .subscribe(
      {
        val response = it.string()
        // The body carries the access and refresh tokens, so it is not logged
        ErrorLogger.instance.log("response received")
        setResponse(response)
        responseCallback.onSuccess()
        // isBusy is cleared only after onSuccess returns, so a start issued from inside onSuccess
        // is dropped. On error it is cleared before onThrowable runs.
        isBusy = false
      }, {
        isBusy = false
        ErrorLogger.instance.logError("response throw:" + it)
        this@RefreshTokenRequest.onThrowable(it, responseCallback)
      })
}

companion object {
  private var isBusy: Boolean = false
}
}
