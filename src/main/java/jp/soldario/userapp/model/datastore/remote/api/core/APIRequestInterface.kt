/*
 * The contract a request exposes to the API layer; APIClient.createClient reads header() and may
 * add an Authorization entry to that map.
 */
package jp.soldario.userapp.model.datastore.remote.api.core

import io.reactivex.Scheduler

interface APIRequestInterface {
    fun apiVersion(): String
    fun header(): HashMap<String, String>
    fun baseUrl(): String
    fun setResponseListener(callback: APIResponseInterface)
    fun setSubscribeSchedulers(sc: Scheduler)
    fun setObserveSchedulers(sc: Scheduler)
    fun cancelRequest()
}
