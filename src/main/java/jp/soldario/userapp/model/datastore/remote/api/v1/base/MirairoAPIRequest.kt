/*
 * Sends requests to the Mirairo service and turns failures into MirairoError values for a
 * MirairoAPIResponseInterface callback. Construction sets default schedulers and a header map with
 * a JSON Content-Type. Subclasses get a typed service from createService, store their subscription
 * with setDisposable so cancelRequest can dispose it, and deliver parsed data through setResponse.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.base

import logging.ErrorLogger
import com.squareup.moshi.Moshi
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import jp.soldario.userapp.R
import jp.soldario.userapp.TaxiApplication
import jp.soldario.userapp.domain.error.InvalidTokenException
import jp.soldario.userapp.model.datastore.remote.api.core.APIClient
import jp.soldario.userapp.model.datastore.remote.api.core.APIRequestInterface
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.core.MirairoAPIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.core.MirairoError
import jp.soldario.userapp.model.datastore.remote.api.core.adapterfactory.RxErrorHandlingCallAdapterFactory
import jp.soldario.userapp.model.datastore.remote.index.ApiId
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.net.SocketTimeoutException
import java.net.UnknownHostException

abstract class MirairoAPIRequest : APIRequestInterface {
    lateinit var subscribe: Scheduler
    lateinit var observe: Scheduler
    /**
     * Public and mutable, and header() returns this same map, so both addAuthHeader and direct
     * edits change what header() reports.
     */
    var headers = hashMapOf("Content-Type" to "application/json")
    var disposable: Disposable? = null
        private set
    var apiId = ApiId.SHOW_OK_DIALOG

    /**
     * initParam runs inside the base constructor, before subclass property initializers.
     */
    init {
        this.initParam()
    }

    override fun baseUrl(): String {
        return TaxiApplication.applicationContext.getString(R.string.mirairo_url)
    }

    override fun apiVersion(): String {
        return "v1/"
    }

    /**
     * Adds the scheme to the token, so a token abc becomes "Bearer abc".
     */
    fun addAuthHeader(accessToken: String) {
        headers["Authorization"] = "Bearer $accessToken"
    }

    fun setDisposable(disposable: Disposable?) {
        this.disposable = disposable
    }

    // Responses are delivered through MirairoAPIResponseInterface instead.
    final override fun setResponseListener(callback: APIResponseInterface) {

    }

    fun createJsonRequest(body: String): RequestBody {
        ErrorLogger.debug("request json body:$body")
        return body.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    override fun header(): HashMap<String, String> {
        return headers
    }

    /**
     * Builds a new Retrofit instance on every call. The base URL is the mirairo_url resource plus
     * "v1/", which keeps the trailing slash Retrofit requires, and asLenient lets Moshi accept
     * JSON that strict parsing rejects.
     */
    fun <S> createService(serviceClazz: Class<S>): S {
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl() + apiVersion())
            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()).asLenient())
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

    /**
     * Disposes the subscription last stored by setDisposable, and does nothing when it is null.
     */
    override fun cancelRequest() {
        disposable?.dispose()
    }

    /**
     * Overrides that skip an assignment leave that lateinit scheduler unset, and reading it then
     * throws.
     */
    open fun initParam() {
        subscribe = Schedulers.io()
        observe = AndroidSchedulers.mainThread()
    }


    /**
     * Subclasses receive the Mirairo callback through this overload, because the
     * APIResponseInterface overload is empty and final.
     */
    abstract fun setResponseListener(callback: MirairoAPIResponseInterface)

    abstract fun setResponse(resultJson: String)

    /**
     * An unknown host and a socket timeout both become CONNECTION_ERR, and any other throwable
     * except an invalid token becomes SYSTEM_ERR.
     */
    open fun onThrowable(throwable: Throwable, callback: MirairoAPIResponseInterface) {
        when (throwable) {
            is InvalidTokenException -> {
                callback.onInvalidToken()
            }
            is UnknownHostException -> {
                callback.onFailure(MirairoError.CONNECTION_ERR)
            }
            is SocketTimeoutException -> {
                callback.onFailure(MirairoError.CONNECTION_ERR)
            }
            else -> {
                callback.onFailure(MirairoError.SYSTEM_ERR)
            }
        }
    }
}
