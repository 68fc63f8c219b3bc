/*
 * Posts a support ticket through the help proxy. ticket serializes the given
 * PostTicketRequestParam to JSON with Moshi and sends it as the request body. It reports only
 * success or failure through the listener: the PostTicketResponse body is never read, and
 * setResponse does nothing.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.help

import retrofit2.http.POST
import retrofit2.http.Body
import logging.ErrorLogger
import app.core.MoshiJson
import okhttp3.RequestBody
import io.reactivex.functions.Consumer
import io.reactivex.Observable
import jp.soldario.userapp.model.datastore.remote.api.core.HelpProxyAPIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.v1.base.HelpProxyAPIRequest
import retrofit2.Response

class HelpProxyPostTicketRequest:  HelpProxyAPIRequest() {
    private lateinit var responseCallback: HelpProxyAPIResponseInterface

    interface PostTicketService {
        @POST("zendesk/support/ticket")
        fun post(@Body requestBody: RequestBody?): Observable<Response<PostTicketResponse>>
    }

    override fun setResponse(resultJson: String) {
        // nop
    }

    override fun setResponseListener(callback: HelpProxyAPIResponseInterface) {
        this.responseCallback = callback
    }

    /**
     * setResponseListener must be called first, because the lateinit callback is read when the
     * response or error arrives.
     */
    fun ticket(postTicketRequestParam: PostTicketRequestParam) {
        addContentType("application/json")
        addAcceptHeader("application/json")
        // A thrown error triggers up to three resubscriptions, each sending the same JSON body
        // again. HTTP error statuses go to onNotSuccessful without a retry.
        setDisposable(createService(PostTicketService::class.java)
            .post(
                createJsonRequest(MoshiJson.instance.toJson(PostTicketRequestParam::class.java, postTicketRequestParam))
            )
            .subscribeOn(subscribe)
            .observeOn(observe)
            .retry(3)
            .subscribe(
                Consumer<Response<PostTicketResponse>> { r ->
                    ErrorLogger.e("response:$r")
                    if (r.isSuccessful) {
                        // Only the status decides success, so a successful reply with an empty
                        // body still counts.
                        responseCallback.onSuccess()
                    } else {
                        onNotSuccessful(r, responseCallback)
                    }
                },
                Consumer<Throwable>{ e ->
                    ErrorLogger.error("response throw:$e")
                    this.onThrowable(e, responseCallback)
                }
            ))
    }
}
