/*
 * Builds Retrofit requests to the help proxy service and turns their failures into HelpProxyError
 * values for a HelpProxyAPIResponseInterface callback. Construction sets default schedulers and a
 * header map holding the API key. Subclasses then add headers, get a typed service from
 * createService, and store their subscription with setDisposable so cancelRequest can dispose it.
 * Thrown errors go through onThrowable, and responses a subclass treats as unsuccessful are
 * classified by status range in onNotSuccessful.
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
import jp.soldario.userapp.model.datastore.remote.api.core.HelpProxyAPIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.core.HelpProxyError
import jp.soldario.userapp.model.datastore.remote.api.core.adapterfactory.RxErrorHandlingCallAdapterFactory
import jp.soldario.userapp.model.datastore.remote.index.ApiId
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.net.SocketTimeoutException
import java.net.UnknownHostException

abstract class HelpProxyAPIRequest : APIRequestInterface {
    lateinit var subscribe: Scheduler
    lateinit var observe: Scheduler
    /**
     * header() returns this same map, so each add* call changes what header() reports, and a
     * second call for the same key overwrites the first value.
     */
    private var headers: HashMap<String, String>
    var disposable: Disposable? = null
        private set
    var apiId = ApiId.SHOW_OK_DIALOG

    /**
     * Runs while the base class is being constructed, before any subclass property initializers,
     * so an overriding initParam cannot rely on subclass fields.
     */
    init {
        headers = HashMap()
        this.initParam()
        this.initHeaders()
    }

    override fun baseUrl(): String {
        return TaxiApplication.applicationContext.getString(R.string.help_proxy_url)
    }

    override fun apiVersion(): String {
        return "v1/"
    }

    /**
     * Replaces the whole map instead of adding to it, so calling this again drops any
     * Content-Type, client_token, Authorization or Accept header and keeps only x-api-key.
     */
    fun initHeaders() {
        headers = HashMap()
        headers["x-api-key"] = TaxiApplication.applicationContext.getString(R.string.help_proxy_key)
    }

    override fun header(): HashMap<String, String> {
        return headers
    }

    fun addContentType(contentType: String) {
        headers["Content-Type"] = contentType
    }

    fun addClientTokenHeader(clientToken: String) {
        headers["client_token"] = clientToken
    }

    fun addAuthHeader(authorization: String) {
        headers["Authorization"] = authorization
    }

    fun addAcceptHeader(accept: String) {
        headers["Accept"] = accept
    }


    fun setDisposable(disposable: Disposable?) {
        this.disposable = disposable
    }

    fun createJsonRequest(body: String): RequestBody {
        // Only the body length is written at error level; the JSON content itself is not logged.
        ErrorLogger.error("request json body length:${body.length}")
        return body.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    // Responses are delivered through HelpProxyAPIResponseInterface instead.
    final override fun setResponseListener(callback: APIResponseInterface) {

    }


    /**
     * Builds a new Retrofit instance on every call. The base URL is the help_proxy_url resource
     * followed by "v1/", which keeps the trailing slash Retrofit requires, and asLenient lets
     * Moshi accept JSON that strict parsing would reject.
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
     * Disposes the subscription last passed to setDisposable, and does nothing when none is
     * stored.
     */
    override fun cancelRequest() {
        disposable?.dispose()
    }

    /**
     * Overrides that skip either assignment leave that lateinit scheduler unset, and reading it
     * then throws.
     */
    open fun initParam() {
        subscribe = Schedulers.io()
        observe = AndroidSchedulers.mainThread()
    }

    abstract fun setResponseListener(callback: HelpProxyAPIResponseInterface)

    abstract fun setResponse(resultJson: String)

    /**
     * An unknown host and a socket timeout both become CONNECTION_ERR, while any other throwable
     * except an invalid token becomes SYSTEM_ERR.
     */
    open fun onThrowable(throwable: Throwable, callback: HelpProxyAPIResponseInterface) {
        when (throwable) {
            is InvalidTokenException -> {
                callback.onInvalidToken()
            }
            is UnknownHostException -> {
                callback.onFailure(HelpProxyError.CONNECTION_ERR)
            }
            is SocketTimeoutException -> {
                callback.onFailure(HelpProxyError.CONNECTION_ERR)
            }
            else -> {
                callback.onFailure(HelpProxyError.SYSTEM_ERR)
            }
        }
    }

    /**
     * Classifies by status code: 404 gives BAD_REQUEST and 503 gives SYSTEM_ERR.
     */
    open fun <T> onNotSuccessful(response: Response<T>, responseCallback: HelpProxyAPIResponseInterface) {
        val code: Int = response.code()
        if (code in 400..499) {
            responseCallback.onFailure(HelpProxyError.BAD_REQUEST)
        } else if (code in 500..599) {
            responseCallback.onFailure(HelpProxyError.SYSTEM_ERR)
        } else {
            // Codes outside 400..599, such as 302, are logged at warn level and still reported as
            // SYSTEM_ERR.
            ErrorLogger.warn(response.code().toString())
            responseCallback.onFailure(HelpProxyError.SYSTEM_ERR)
        }
    }
}
