/*
 * Decides for each request whether to attach a Basic Authorization header. It copies the request
 * body into a buffer as UTF-8 text and splits it into key/value pairs. The header is skipped only
 * when grant_type equals GrantType.CLIENT_CREDENTIALS; an empty or absent body always gets the
 * header.
 */
package jp.soldario.userapp.domain.repository.api.okhttp

import jp.soldario.userapp.data.repository.ConfigRepository
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.GrantType
import kotlinx.coroutines.runBlocking
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Interceptor for BaseSystem authentication.
 * Adds a "Basic" auth header to the request unless its body asks for the client credentials grant type.
 */
class BaseSystemAuthInterceptor(
    private val firestoreRepository: ConfigRepository
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val content = Buffer()
            .use {
                // A null body writes nothing, so content stays empty and the header is added.
                originalRequest.body?.writeTo(it)
                it.readUtf8()
            }

        val addAuthorization = if (content.isNotEmpty()) {
            val bodyParams = content.split(*charArrayOf())
                .map {
                    val parts = it.split(*charArrayOf())
                    // A piece with no second part maps to an empty value, and toMap keeps the last
                    // value when a key repeats.
                    if (parts.size > 1) parts[0] to parts[1]
                    else parts[0] to ""
                }
                .toMap()
            bodyParams["grant_type"] != GrantType.CLIENT_CREDENTIALS.toString()
        } else {
            true
        }

        // runBlocking holds the OkHttp thread until both values are fetched. checkNotNull throws
        // IllegalStateException if either is null, and this runs even when the header is later
        // skipped.
        val credentials = runBlocking {
            Credentials.basic(
                checkNotNull(firestoreRepository.fetchAppConfig()).toString(),
                checkNotNull(firestoreRepository.fetchBanners()).toString()
            )
        }

        return if (addAuthorization) {
            // addHeader appends rather than replaces, so an Authorization header already on the
            // request would stay alongside this one.
            val request = chain.request().newBuilder()
                .addHeader("Authorization", credentials)
                .build()
            chain.proceed(request)
        } else {
            chain.proceed(originalRequest)
        }
    }
}
