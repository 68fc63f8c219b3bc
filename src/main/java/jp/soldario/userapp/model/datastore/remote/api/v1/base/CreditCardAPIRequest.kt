/*
 * Header and endpoint holder for credit card API calls. The Content-Type is set when the object is
 * built, and addAuthHeader adds or replaces a bearer token. The URL is the mt_base_url resource
 * plus "v1/".
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.base

import io.reactivex.Scheduler
import jp.soldario.userapp.TaxiApplication
import jp.soldario.userapp.model.datastore.remote.api.core.APIRequestInterface
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import app.di2.ResourceIds

open class CreditCardAPIRequest : APIRequestInterface {

    /**
     * header() hands out this instance directly, so callers share and can mutate it.
     */
    private val headers = HashMap<String, String>()

    init {
        headers["Content-Type"] = CONTENT_TYPE
    }

    /**
     * Writing under the fixed "Authorization" key means the last token set wins.
     */
    fun addAuthHeader(accessToken: String) {
        headers["Authorization"] = "Bearer ${accessToken}"
    }

    override fun header(): HashMap<String, String> = headers

    /**
     * This supplies the trailing slash that Retrofit requires at the end of the joined base URL.
     */
    override fun apiVersion(): String = "v1/"

    override fun baseUrl(): String = TaxiApplication.applicationContext.getString(
        ResourceIds.mt_base_url)

    override fun setSubscribeSchedulers(sc: Scheduler): Nothing {
        TODO("No need to implement.")
    }

    override fun setObserveSchedulers(sc: Scheduler): Nothing {
        TODO("No need to implement.")
    }

    override fun cancelRequest(): Nothing {
        TODO("No need to implement.")
    }

    override fun setResponseListener(callback: APIResponseInterface): Nothing {
        TODO("No need to implement.")
    }

    companion object {
        const val CONTENT_TYPE = "application/json; charset=utf-8"
    }
}
