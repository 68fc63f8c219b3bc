package jp.soldario.userapp.model.datastore.remote.api.v1.help

import retrofit2.http.DELETE
import retrofit2.http.Path
import logging.ErrorLogger
import io.reactivex.functions.Consumer
import io.reactivex.Observable
import jp.soldario.userapp.model.datastore.remote.api.core.HelpProxyAPIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.core.HelpProxyError
import jp.soldario.userapp.model.datastore.remote.api.v1.base.HelpProxyAPIRequest
import retrofit2.Response

class HelpProxyDeleteUploadsRequest : HelpProxyAPIRequest() {
    private var deletedToken:String? = null
    private lateinit var responseCallback: HelpProxyAPIResponseInterface

    interface DeleteUploadsService {
        @DELETE("zendesk/uploads/{token}")
        fun upload(
            @Path("token") token:String
        ): Observable<Response<Unit>>
    }

    /**
     * Set only after a successful delete, to the token the request URL's path carried; null
     * otherwise.
     */
    val response
        get() = deletedToken

    override fun setResponse(resultJson: String) {
    }

    override fun setResponseListener(callback: HelpProxyAPIResponseInterface) {
        this.responseCallback = callback
    }

    /**
     * The token is placed in the URL path, not in the query.
     */
    fun delete(token: String) {
        addAcceptHeader("application/json")
        // retry(3) resubscribes up to three more times on an error, so the DELETE may be sent as
        // many as four times.
        setDisposable(createService(DeleteUploadsService::class.java)
            .upload(token)
            .subscribeOn(subscribe)
            .observeOn(observe)
            .retry(3)
            .subscribe(
                Consumer<Response<Unit>> { r ->
                    ErrorLogger.e("response:$r")
                    if (r.isSuccessful) {
                        // Reads the token from the path of the request that was actually sent,
                        // whose last segment the service fills with it.
                        r.raw().request.url.pathSegments.lastOrNull()?.let {
                            deletedToken = it
                            responseCallback.onSuccess()
                        } ?: run {
                            // A successful HTTP status without a path segment is still reported
                            // as a system error.
                            responseCallback.onFailure(HelpProxyError.SYSTEM_ERR)
                        }
                    } else {
                        onNotSuccessful(r, responseCallback)
                    }
                },
                Consumer<Throwable> { e ->
                    ErrorLogger.error("response throw:$e")
                    onThrowable(e, responseCallback)
                }
            ))
    }
}
