package jp.soldario.userapp.model.datastore.remote.api.v1.base

import io.reactivex.Scheduler as q_2
import jp.soldario.userapp.TaxiApplication
import jp.soldario.userapp.model.datastore.remote.api.core.APIClient
import jp.soldario.userapp.model.datastore.remote.api.core.APIRequestInterface
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import io.reactivex.disposables.Disposable as b_2
import app.di2.ResourceIds
import retrofit2.Retrofit as s_2
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory as g_2

abstract class GoogleRoadAPIRequest : APIRequestInterface {
    /**
     * Never cleared here, so results pile up if the instance is reused.
     */
    val responseDataList: ArrayList<Any> = ArrayList()

    lateinit var subscribe: q_2
    lateinit var observe: q_2
    var disposable: b_2? = null

    init {
        initParam()
    }

    open fun initParam() {
        subscribe = io.reactivex.schedulers.Schedulers.io()
        observe = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
    }

    override fun baseUrl(): String {
        // The host is fixed; only the path segment varies by build.
        return "https://road-api.example/"
    }

    /**
     * The environment segment comes from resources and is appended to the fixed host, so it must
     * end with a slash for relative endpoints to resolve under it.
     */
    override fun apiVersion(): String = TaxiApplication.applicationContext.getString(
        ResourceIds.nearest_road_api_env)

    override fun header(): HashMap<String, String> {
        return HashMap()
    }

    override fun setSubscribeSchedulers(sc: q_2) {
        subscribe = sc
    }

    override fun setObserveSchedulers(sc: q_2) {
        observe = sc
    }

    override fun cancelRequest() {
        disposable?.dispose()
    }

    fun <S> createService(serviceClazz: Class<S>): S {
        val retrofit = s_2.Builder()
            .baseUrl(baseUrl() + apiVersion())
            .addCallAdapterFactory(g_2.create())
            .client(APIClient.createClient(this))
            .build()
        return retrofit.create(serviceClazz)
    }

    abstract override fun setResponseListener(callback: APIResponseInterface)
    abstract fun setResponse(resultJson: String)
}
