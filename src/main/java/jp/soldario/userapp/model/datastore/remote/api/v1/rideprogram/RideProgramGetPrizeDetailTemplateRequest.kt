/*
 * Fetches an HTML prize detail template for a given type and language with a Retrofit GET and
 * keeps the raw body as a string. Call setResponseListener before get, because both the success
 * and error paths use the lateinit callback. On success the body is stored through setResponse and
 * onSuccess fires; on failure onThrowable receives the error and callback. getResponse returns the
 * stored text, which stays empty until a request succeeds.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.rideprogram

import io.reactivex.Single
import jp.soldario.userapp.model.datastore.remote.api.core.RideProgramAPIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.v1.base.PrizeDetailTemplateAPIRequest
import logging.ErrorLogger
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path

class RideProgramGetPrizeDetailTemplateRequest: PrizeDetailTemplateAPIRequest() {
    interface GetPrizeDetailTemplateService {
        /**
         * Both path values join with a hyphen; type "a" and language "en" request
         * ride_program/exchange_detail_template/a-en.html.
         */
        @GET("ride_program/exchange_detail_template/{type}-{language}.html")
        fun getPrizeDetailTemplate (
            @Path("type") type: String,
            @Path("language") language: String
        ): Single<ResponseBody>
    }

    private var responseData: String = ""
    private lateinit var responseCallback: RideProgramAPIResponseInterface

    fun get(
        type: String,
        language: String
    ) {
        disposable = createService(GetPrizeDetailTemplateService::class.java)
                .getPrizeDetailTemplate(type, language)
                .subscribeOn(subscribe)
                .observeOn(observe)
                .retry(3L)
                .subscribe({
                    val resultJson = it.string()
                    ErrorLogger.debug("response:$resultJson")
                    setResponse(resultJson)
                    responseCallback.onSuccess()
                }, {
                    ErrorLogger.error("response throw:$it")
                    onThrowable(it, responseCallback)
                })
    }

    fun getResponse(): String {
        return responseData
    }

    override fun setResponse(resultJson: String) {
        this.responseData = resultJson
    }

    override fun setResponseListener(callback: RideProgramAPIResponseInterface) {
        this.responseCallback = callback
    }
}
