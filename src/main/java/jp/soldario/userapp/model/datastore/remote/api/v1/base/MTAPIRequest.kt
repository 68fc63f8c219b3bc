/*
 * Sends requests to the MT service, whose replies carry a success flag, a payload and an error
 * code. Subclasses build a service with createService, send JSON bodies made by createJsonRequest,
 * and pass the raw reply text to responseCodeParser. That method either hands the payload to
 * setResponse and then calls onSuccess, or reports a failure to the APIResponseInterface callback.
 * Error codes from the reply are also tracked as API_ERROR analytics events, and thrown errors go
 * through onThrowable together with apiId.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.base

import logging.ErrorLogger
import app.core.MoshiJson
import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import jp.soldario.userapp.R
import jp.soldario.userapp.TaxiApplication
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.domain.error.InvalidTokenException
import jp.soldario.userapp.model.datastore.remote.api.core.APIClient
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode
import jp.soldario.userapp.model.datastore.remote.api.core.APIRequestInterface
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.core.APIResultCode
import jp.soldario.userapp.model.datastore.remote.api.core.adapterfactory.RxErrorHandlingCallAdapterFactory
import jp.soldario.userapp.model.datastore.remote.index.ApiId
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit

abstract class MTAPIRequest : APIRequestInterface {
    lateinit var subscribe: Scheduler
    lateinit var observe: Scheduler
    /**
     * Starts with a JSON Content-Type. The map is public and mutable, so callers can also add or
     * replace entries directly.
     */
    var headers = hashMapOf("Content-Type" to "application/json")
    var disposable: Disposable? = null
        private set
    var apiId = ApiId.SHOW_OK_DIALOG

    /**
     * initParam runs during base construction, before subclass property initializers.
     */
    init {
        this.initParam()
    }

    override fun baseUrl(): String {
        return TaxiApplication.applicationContext.getString(R.string.mt_base_url)
    }

    override fun apiVersion(): String {
        return "v1/"
    }

    /**
     * Adds the scheme to the token, so a token abc is sent as "Bearer abc".
     */
    fun addAuthHeader(accessToken: String) {
        headers["Authorization"] = "Bearer $accessToken"
    }

    fun setDisposable(disposable: Disposable?) {
        this.disposable = disposable
    }

    /**
     * Tracks an API_ERROR event with an empty value, the caller's API name and the service-level
     * error code, and logs the same name and code at debug level.
     */
    private fun sendErrorEvent(apiName: String, errorCode: APIErrorCode) {
        val code = errorCode.serviceErrorCode
        ErrorLogger.debug("sendErrorEvent API:$apiName, errorCode:$code")
        AnalyticsTracker2.track(
            AnalyticsData(
                AnalyticsEventType.API_ERROR,
                mapOf(
                    EventParamsKey.VALUE.value to "",
                    EventParamsKey.API.value to apiName,
                    EventParamsKey.ERROR_CODE.value to code
                )
            )
        )
    }

    abstract override fun setResponseListener(callback: APIResponseInterface)

    fun createJsonRequest(body: String): RequestBody {
        ErrorLogger.debug("request json body:$body")
        return body.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    override fun header(): HashMap<String, String> {
        return headers
    }

    /**
     * No converter factory is added, so service methods can only use body types Retrofit converts
     * on its own, such as RequestBody and ResponseBody. JSON is therefore handled as text by
     * createJsonRequest and responseCodeParser.
     */
    fun <S> createService(serviceClazz: Class<S>): S {
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl() + apiVersion())
            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
            .client(APIClient.createClient(this))
            .build()
        return retrofit.create(serviceClazz)
    }

    override fun setObserveSchedulers(sc: Scheduler) {
        observe = sc
    }

    override fun setSubscribeSchedulers(sc: Scheduler) {
        subscribe = sc
    }

    override fun cancelRequest() {
        disposable?.dispose()
    }

    open fun initParam() {
        subscribe = Schedulers.io()
        observe = AndroidSchedulers.mainThread()
    }

    /**
     * Connection errors are not separated here: everything except an invalid token becomes
     * APIErrorCode.NONE with apiId.
     */
    open fun onThrowable(throwable: Throwable, callback: APIResponseInterface) {
        when (throwable) {
            is InvalidTokenException -> {
                callback.onInvalidToken()
            }
            else -> {
                callback.onFailureWithCode(APIErrorCode.NONE, apiId)
            }
        }
    }

    abstract fun setResponse(resultJson: String)


    open fun responseCodeParser(apiName: String, responseJson: String, callback: APIResponseInterface) {

        // When the result cannot be parsed, a default APIResultCode is used, and it takes
        // whichever branch its defaults select.
        val apiResultCode = MoshiJson.instance.parseResultCode(responseJson) ?: APIResultCode()

        if (apiResultCode.success) {
            apiResultCode.apply {
                // Each return inside these inline apply blocks exits responseCodeParser itself.
                // Without it, execution would reach the final NONE failure even after onSuccess.
                response?.apply {
                    setResponse(this)
                    callback.onSuccess()
                    return
                }
            }
            // Reached when success is set but no payload came back. The error code is then
            // reported without apiId, unlike in the failure branch.
            apiResultCode.apply {
                errorCode?.apply {
                    sendErrorEvent(apiName, this)
                    callback.onFailureWithCode(this)
                    return
                }
            }
        } else {
            apiResultCode.apply {
                errorCode?.apply {
                    sendErrorEvent(apiName, this)
                    callback.onFailureWithCode(this, apiId)

                    return
                }
            }
        }
        // Reached when there is neither a usable payload nor an error code, for example when
        // success is false and errorCode is null.
        callback.onFailureWithCode(APIErrorCode.NONE, apiId)


    }


}
