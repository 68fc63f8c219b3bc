package jp.soldario.userapp.model.datastore.remote.api.v1.base

import io.reactivex.rxjava3.core.Scheduler as q_2
import jp.soldario.userapp.TaxiApplication
import jp.soldario.userapp.model.datastore.remote.api.core.APIClient
import jp.soldario.userapp.model.datastore.remote.api.core.APIRequestInterface
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import m6.b_2
import app.di2.ResourceIds
import xd.s_2
import yd.g_2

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
        subscribe = h7.a_2.c()
        observe = l6.a_2.a()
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
        disposable?.f()
    }

    fun <S> createService(serviceClazz: Class<S>): S {
        val retrofit = s_2.b_2()
            .d(baseUrl() + apiVersion())
            .a(g_2.a())
            .g(APIClient.createClient(this))
            .e()
        return retrofit.c(serviceClazz)
    }

    abstract override fun setResponseListener(callback: APIResponseInterface)
    abstract fun setResponse(resultJson: String)
}
