/*
 * Sets one User-Agent on every request, replacing any value the caller already set.
 */
package app.network

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request().newBuilder().apply {
      header(
        name = "User-Agent",
        value = userAgent
      )
    }.build()
    return chain.proceed(request)
  }

  companion object {

    /**
     * Built once when the companion loads, giving "com.example.userapp 16.2.0 (276)
     * [<manufacturer> <model> Android <release> API <sdk>]".
     */
    private val userAgent: String = buildString {
      append("com.example.userapp")
      append(" ")
      append("16.2.0")
      append(" (")
      append(276)
      append(") [")
      append(Build.MANUFACTURER)
      append(" ")
      append(Build.MODEL)
      append(" Android ")
      append(Build.VERSION.RELEASE)
      append(" API ")
      append(Build.VERSION.SDK_INT)
      append("]")
    }
  }
}
