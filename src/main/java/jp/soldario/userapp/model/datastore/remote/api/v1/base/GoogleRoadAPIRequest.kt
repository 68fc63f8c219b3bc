/*
 * Base for nearest-road lookups. It builds Retrofit with the stock RxJava2 call adapter rather
 * than the error-handling one, on a fixed host plus an environment path taken from resources, and
 * sends no headers. Subclasses fill responseDataList, implement setResponse and
 * setResponseListener, and keep their subscription in disposable for cancelRequest.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.base

import io.reactivex.Scheduler
import jp.soldario.userapp.TaxiApplication
import jp.soldario.userapp.model.datastore.remote.api.core.APIClient
import jp.soldario.userapp.model.datastore.remote.api.core.APIRequestInterface
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import io.reactivex.disposables.Disposable
import app.di2.ResourceIds
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

abstract class GoogleRoadAPIRequest : APIRequestInterface {
    /**
     * The reference is fixed but the list is mutable; nothing in this class clears it, so entries
     * persist across uses unless a subclass empties it.
     */
    val responseDataList: ArrayList<Any> = ArrayList()

    lateinit var subscribe: Scheduler
    lateinit var observe: Scheduler
    var disposable: Disposable? = null

    init {
        // Runs from the constructor, so an override cannot rely on subclass properties yet.
        initParam()
    }

    open fun initParam() {
        subscribe = io.reactivex.schedulers.Schedulers.io()
        observe = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
    }

    override fun baseUrl(): String {
        return "https://road-api.example/"
    }

    /**
     * The nearest_road_api_env value is joined to the fixed host, and the result must end in "/"
     * for Retrofit.
     */
    override fun apiVersion(): String = TaxiApplication.applicationContext.getString(
        ResourceIds.nearest_road_api_env)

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
     * RxJava2CallAdapterFactory.create() produces synchronous observables, so the network call
     * runs on whichever scheduler the subscription uses, normally subscribe. No converter factory
     * is added.
     */
    fun <S> createService(serviceClazz: Class<S>): S {
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl() + apiVersion())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(APIClient.createClient(this))
            .build()
        return retrofit.create(serviceClazz)
    }

    abstract override fun setResponseListener(callback: APIResponseInterface)
    abstract fun setResponse(resultJson: String)
}
