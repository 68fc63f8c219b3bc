/*
 * Provides a base for requests to the prize detail template endpoint. It takes the base URL from a
 * string resource, holds the schedulers and the live subscription, builds Retrofit services, and
 * maps failures onto a RideProgramAPIResponseInterface.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.base

import io.reactivex.Scheduler
import jp.soldario.userapp.domain.error.InvalidTokenException
import retrofit2.Retrofit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.converter.gson.GsonConverterFactory
import io.reactivex.disposables.Disposable
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import jp.soldario.userapp.TaxiApplication
import jp.soldario.userapp.model.datastore.remote.api.core.APIClient
import jp.soldario.userapp.model.datastore.remote.api.core.APIRequestInterface
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.core.RideProgramAPIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.core.RideProgramError

import jp.soldario.userapp.R

abstract class PrizeDetailTemplateAPIRequest : APIRequestInterface {
    /**
     * Stays null until a subclass stores its subscription, so cancelRequest does nothing before
     * then.
     */
    var disposable: Disposable? = null

    lateinit var observe: Scheduler
    lateinit var subscribe: Scheduler

    override fun apiVersion(): String = ""

    override fun baseUrl(): String =
        TaxiApplication.applicationContext.resources.getString(R.string.prize_detail_template_url)

    /**
     * Runs from the base constructor, so an overriding initParam runs before the subclass's own
     * properties are set.
     */
    init {
        initParam()
    }

    /**
     * By default the call runs on a new thread and results arrive on the Android main thread. The
     * setters below replace these and must be called before subscribing.
     */
    open fun initParam() {
        subscribe = Schedulers.newThread()
        observe = AndroidSchedulers.mainThread()
    }

    override fun setObserveSchedulers(sc: Scheduler) {
        observe = sc
    }

    override fun setSubscribeSchedulers(sc: Scheduler) {
        subscribe = sc
    }

    final override fun setResponseListener(callback: APIResponseInterface) {

    }

    override fun cancelRequest() {
        disposable?.dispose()
    }

    /**
     * Example: a SocketTimeoutException yields onFailure(CONNECTION_ERR) and any other non-token
     * error yields onFailure(SYSTEM_ERR). An InvalidTokenException calls only onInvalidToken.
     */
    open fun onThrowable(throwable: Throwable, callback: RideProgramAPIResponseInterface) {
        if (throwable is InvalidTokenException) {
            callback.onInvalidToken()
        } else {
            val err =
                if (throwable is UnknownHostException ||
                    throwable is SocketTimeoutException
                ) {
                    RideProgramError.CONNECTION_ERR
                } else {
                    RideProgramError.SYSTEM_ERR
                }
            callback.onFailure(err)
        }
    }

    override fun header(): HashMap<String, String> {
        return HashMap()
    }

    /**
     * Builds a new Retrofit instance on each call. Because apiVersion is empty, the base URL is
     * the resource alone, and Retrofit requires it to end in a slash.
     */
    fun <S> createService(serviceClazz: Class<S>): S {
        return Retrofit.Builder()
            .baseUrl(baseUrl() + apiVersion())
            .addConverterFactory(GsonConverterFactory.create())
            .client(APIClient.createClient(this))
            .build()
            .create(serviceClazz)
    }

    abstract fun setResponseListener(callback: RideProgramAPIResponseInterface)

    abstract fun setResponse(resultJson: String)

}
