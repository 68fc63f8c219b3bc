/*
 * Builds a per-request OkHttp client and reports whether the device has a connected network.
 * createClient takes the request's header map, adds Basic credentials when both client values are
 * given, and installs an interceptor that sets those headers on each call; isConnect stands apart
 * from it.
 */
package jp.soldario.userapp.model.datastore.remote.api.core

import android.content.Context
import android.net.ConnectivityManager
import app.model.value.CarTypeCode2
import app.model.value.PaymentMethodCode
import okhttp3.Credentials
import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object APIClient {

    fun <T : APIRequestInterface> createClient(request: T, clientId: CarTypeCode2? = null, clientSecret: PaymentMethodCode? = null): OkHttpClient {
        val headerMap: HashMap<String, String> = request.header()
        // If either value is null, no Authorization entry is added.
        if (clientId != null && clientSecret != null) {
            headerMap["Authorization"] = Credentials.basic(clientId.toString(), clientSecret.toString())
        }
        return OkHttpClient.Builder()
            .connectTimeout(25, TimeUnit.SECONDS)
            .readTimeout(25, TimeUnit.SECONDS)
            .writeTimeout(25, TimeUnit.SECONDS)

            .addInterceptor { chain ->
                val req = chain.request().newBuilder().headers(headerMap.toHeaders()).build()
                chain.proceed(req)
            }.build()
    }

    fun isConnect(context: Context?): Boolean {
        if (context == null) return false
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        return activeNetwork?.isConnected ?: false
    }
}
