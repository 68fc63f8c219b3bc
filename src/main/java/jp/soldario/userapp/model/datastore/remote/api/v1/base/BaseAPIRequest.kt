/*
 * Shared base for Rx/Retrofit API requests. It builds a Retrofit service against a
 * resource-configured URL, holds the subscribe/observe schedulers and the disposable that
 * cancelRequest disposes, and turns a thrown error or a raw JSON result into calls on an
 * APIResponseInterface. Subclasses supply setResponseListener and setResponse. responseCodeParser
 * hands the payload to setResponse before onSuccess, so the parsed data is already stored when the
 * success callback fires.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.base

import io.reactivex.Scheduler
import app.core.MoshiJson
import jp.soldario.userapp.TaxiApplication
import jp.soldario.userapp.domain.error.InvalidTokenException
import jp.soldario.userapp.model.datastore.remote.api.core.APIClient
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode
import jp.soldario.userapp.model.datastore.remote.api.core.APIRequestInterface
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.core.APIResultCode
import jp.soldario.userapp.model.datastore.remote.api.core.adapterfactory.RxErrorHandlingCallAdapterFactory
import jp.soldario.userapp.model.datastore.remote.index.ApiId
import io.reactivex.disposables.Disposable
import app.di2.ResourceIds
import app.model.value.CarTypeCode2
import app.model.value.PaymentMethodCode
import retrofit2.Retrofit

abstract class BaseAPIRequest : APIRequestInterface {

    /**
     * Both schedulers are filled by initParam during construction and can be swapped later through
     * the setters below.
     */
    lateinit var subscribe: Scheduler
    lateinit var observe: Scheduler
    /**
     * Sent with every APIErrorCode.NONE failure from this class, so a subclass must change it
     * before the request runs for a different id to reach the callback.
     */
    var apiId = ApiId.SHOW_OK_DIALOG // エラーダイアログを表示
    /**
     * A subclass should keep its subscription here; while it is null, cancelRequest does nothing.
     */
    var disposable: Disposable? = null

    init {
        // initParam is an open call made from the superclass constructor, so an override runs
        // before the subclass's own property initializers and must not read them.
        initParam()
    }

    open fun initParam() {
        subscribe = io.reactivex.schedulers.Schedulers.io()
        observe = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
    }

    override fun baseUrl(): String {
        return TaxiApplication.applicationContext.getString(
            ResourceIds.base_url
        )
    }

    /**
     * With an empty version, the base_url resource alone is the Retrofit base and must end in "/".
     */
    override fun apiVersion(): String = ""

    override fun header(): HashMap<String, String> {
        return HashMap()
    }

    override fun setSubscribeSchedulers(sc: Scheduler) {
        subscribe = sc
    }

    override fun setObserveSchedulers(sc: Scheduler) {
        observe = sc
    }

    override fun cancelRequest() {
        disposable?.dispose()
    }

    /**
     * No converter factory is registered, so service methods depend on Retrofit's built-in body
     * types.
     */
    fun <S> createService(serviceClazz: Class<S>, clientId: CarTypeCode2, clientSecret: PaymentMethodCode): S {
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl() + apiVersion())
            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
            .client(APIClient.createClient(this, clientId, clientSecret))
            .build()
        return retrofit.create(serviceClazz)
    }

    /**
     * Only InvalidTokenException gets its own callback; every other throwable, network failures
     * included, becomes NONE with apiId.
     */
    open fun onThrowable(throwable: Throwable, callback: APIResponseInterface) {
        if (throwable is InvalidTokenException) {
            callback.onInvalidToken()
        } else {
            callback.onFailureWithCode(APIErrorCode.NONE, apiId)
        }
    }

    fun responseCodeParser(responseJson: String, callback: APIResponseInterface) {
        // A null parse result is replaced by a default-constructed APIResultCode, which then runs
        // through the same branches.
        val resultCode : APIResultCode = MoshiJson.instance.parseResultCode(responseJson)?: APIResultCode()
        // Trace: success with a response calls setResponse then onSuccess; success without a
        // response, or any failure, reports errorCode if present, otherwise NONE plus apiId.
        if (resultCode.success) {
            resultCode.response?.let {
                setResponse(it)
                callback.onSuccess()
            } ?: run {
                // If neither a response nor an error code is present, APIErrorCode.NONE is
                // reported.
                resultCode.errorCode?.let {
                    callback.onFailureWithCode(it)
                } ?: callback.onFailureWithCode(APIErrorCode.NONE, apiId)
            }
        } else {
            resultCode.errorCode?.let {
                callback.onFailureWithCode(it)
            } ?: callback.onFailureWithCode(APIErrorCode.NONE, apiId)
        }
    }

    abstract override fun setResponseListener(callback: APIResponseInterface)
    abstract fun setResponse(resultJson: String)
}
