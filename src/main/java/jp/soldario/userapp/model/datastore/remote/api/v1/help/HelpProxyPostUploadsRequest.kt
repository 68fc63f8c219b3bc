/*
 * Uploads a file's bytes to the help proxy and keeps the parsed reply keyed by the caller's file
 * name. upload adds a timestamp to the name sent in the query, so repeated uploads of the same
 * name differ on the server. The reply is still stored under the name as passed in, so callers
 * look it up with the name they used.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.help

import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Body
import logging.ErrorLogger
import okhttp3.RequestBody
import io.reactivex.functions.Consumer
import io.reactivex.Observable
import jp.soldario.userapp.model.datastore.remote.api.core.HelpProxyAPIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.core.HelpProxyError
import jp.soldario.userapp.model.datastore.remote.api.v1.base.HelpProxyAPIRequest
import retrofit2.Response

class HelpProxyPostUploadsRequest: HelpProxyAPIRequest() {
    private var uploadsResponse:Map<String, PostUploadsResponse>? = null
    private lateinit var responseCallback: HelpProxyAPIResponseInterface

    interface PostUploadsService {
        @POST("zendesk/uploads")
        fun upload(
            @Query("filename") fileName:String,
            @Body requestBody: RequestBody
        ): Observable<Response<PostUploadsResponse>>
    }

    val response get() = uploadsResponse


    /**
     * Inserts "_" and the current time in milliseconds before the first dot. With the clock at
     * 1000, "receipt.tar.gz" becomes "receipt_1000.tar.gz" and "photo" becomes "photo_1000".
     */
    private fun makeUniqueFileName(fileName: String): String {
        return fileName.indexOf(".").let {
            if (it != -1 && it < fileName.length) {
                fileName.substring(0, it) + "_" + System.currentTimeMillis() + fileName.substring(it)
            } else fileName + "_" + System.currentTimeMillis()
        }
    }

    override fun setResponse(resultJson: String) {
    }

    override fun setResponseListener(callback: HelpProxyAPIResponseInterface) {
        this.responseCallback = callback
    }

    /**
     * setResponseListener must be called first. A thrown error triggers up to three
     * resubscriptions that send the same body again, and the timestamped name is computed once,
     * before subscribing.
     */
    fun upload(fileName:String, requestBody: RequestBody) {
        addContentType("application/binary")
        addAcceptHeader("application/json")
        setDisposable(createService(PostUploadsService::class.java)
            .upload(makeUniqueFileName(fileName), requestBody)
            .subscribeOn(subscribe)
            .observeOn(observe)
            .retry(3)
            .subscribe(
                Consumer<Response<PostUploadsResponse>> { r ->
                    ErrorLogger.e("response:$r")
                    if (r.isSuccessful) {
                        r.body()?.let {
                            // Replaces any earlier map, so response holds only the latest upload,
                            // keyed by the name without its timestamp.
                            uploadsResponse = mapOf(Pair(fileName, it))
                            responseCallback.onSuccess()
                        } ?: run {
                            // A successful status with an empty body is treated as a failure,
                            // because there is no upload result to hand back.
                            responseCallback.onFailure(HelpProxyError.SYSTEM_ERR)
                        }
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
