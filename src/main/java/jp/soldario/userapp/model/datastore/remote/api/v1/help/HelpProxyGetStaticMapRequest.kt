/*
 * Fetches a static map image through the help proxy and keeps it as a Bitmap. get sets the Accept
 * header to image/png and builds the query from GetStaticMapRequestParams plus a language taken
 * from the device locale. It then subscribes, and the result is passed to the listener registered
 * with setResponseListener. After onSuccess, the caller reads the image through response.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.help

import retrofit2.http.GET
import retrofit2.http.Query
import logging.ErrorLogger
import app.binding.adapter.isJapaneseLocale
import io.reactivex.functions.Consumer
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import io.reactivex.Observable
import java.io.InputStream
import jp.soldario.userapp.TaxiApplication
import jp.soldario.userapp.model.datastore.remote.api.core.HelpProxyAPIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.v1.base.HelpProxyAPIRequest
import retrofit2.Response
import okhttp3.ResponseBody

class HelpProxyGetStaticMapRequest: HelpProxyAPIRequest() {
    private var responseData:Bitmap? = null
    private lateinit var responseCallback: HelpProxyAPIResponseInterface

    /**
     * get never resets this value, so a successful response with no body leaves the image from an
     * earlier call in place.
     */
    val response get() = responseData

    enum class Locale(val value:String) {
        LOCALE_JP("ja"),
        LOCALE_EN("en"),
    }

    interface GetStaticMapService {
        @GET("googlemaps/staticmap")
        fun get(
            @Query("pickup") pickup: String?,
            @Query("dropoff") dropOff: String?,
            @Query("language") language: String?,
            @Query("size") size: String?,
        ): Observable<Response<ResponseBody>>
    }

    /**
     * Re-evaluated on every read, so each call to get uses the locale current at that moment: "ja"
     * for a Japanese locale, otherwise "en".
     */
    private val languageCode: String
        get() = if(TaxiApplication.applicationContext.isJapaneseLocale) {
            Locale.LOCALE_JP.value
        } else {
            Locale.LOCALE_EN.value
        }

    override fun setResponse(resultJson: String) {
        // nop
    }

    override fun setResponseListener(callback: HelpProxyAPIResponseInterface) {
        responseCallback = callback
    }

    /**
     * setResponseListener must be called first, because the lateinit callback is read when the
     * response or error arrives.
     */
    fun get(requestParams: GetStaticMapRequestParams) {
        addAcceptHeader("image/png")
        // retry(3) resubscribes up to three more times only after thrown errors such as I/O
        // failures. HTTP error statuses arrive as a Response and are not retried.
        setDisposable(createService(GetStaticMapService::class.java)
            .get(requestParams.pickup, requestParams.dropOff, languageCode, requestParams.size)
            .subscribeOn(subscribe)
            .observeOn(observe)
            .retry(3)
            .subscribe(
                Consumer { r ->
                    ErrorLogger.e("response:$r")
                    if (r.isSuccessful) {
                        r.body()?.let {
                            val stream: InputStream = it.byteStream()
                            // BitmapFactory returns null for bytes it cannot decode, so response
                            // can be null even though onSuccess follows.
                            responseData = BitmapFactory.decodeStream(stream)
                        }
                        // Runs for every successful status, including one with an empty body.
                        responseCallback.onSuccess()
                    } else {
                        onNotSuccessful(r, responseCallback)
                    }
                },
                Consumer<Throwable>{ e ->
                    ErrorLogger.error("response throw:$e")
                    onThrowable(e, responseCallback)
                }
            ))
    }
}
