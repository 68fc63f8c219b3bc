/*
 * Carries the headers and endpoint for card API calls. The JSON content type is set at
 * construction, a bearer token can be added, and header() exposes the same live map. The base URL
 * comes from the mt_base_url resource with "v1/" appended, and createJsonRequest wraps a JSON
 * string as an OkHttp body.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.base

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.RequestBody
import io.reactivex.Scheduler
import jp.soldario.userapp.TaxiApplication
import jp.soldario.userapp.model.datastore.remote.api.core.APIRequestInterface
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import logging.ErrorLogger
import app.di2.ResourceIds

open class CABCardAPIRequest : APIRequestInterface {

    /**
     * header() returns this map itself, not a copy, so edits by a caller and later addAuthHeader
     * calls are seen by anyone holding it.
     */
    private val headers = HashMap<String, String>()

    companion object {
        const val CONTENT_TYPE = "application/json; charset=utf-8"
    }

    init {
        headers["Content-Type"] = CONTENT_TYPE
    }

    /**
     * The same key is reused, so a second call replaces the earlier token rather than adding
     * another header.
     */
    fun addAuthHeader(accessToken: String) {
        headers["Authorization"] = "Bearer ${accessToken}"
    }

    override fun header(): HashMap<String, String> = headers

    override fun apiVersion(): String = "v1/"

    override fun baseUrl(): String = TaxiApplication.applicationContext.getString(
        ResourceIds.mt_base_url)

    fun createJsonRequest(body: String): RequestBody {
        // Only the body length is written to the error log, not its content.
        ErrorLogger.instance.log("request json body length:"+body.length)
        // The body's media type is the same CONTENT_TYPE value placed in the Content-Type header.
        return body.toRequestBody(CONTENT_TYPE.toMediaType())
    }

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
}
