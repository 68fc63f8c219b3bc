/*
 * Turns Soldario API failures into SoldarioApiException and retries calls with backoff.
 * handleError wraps a call and, for a 400 whose error body is JSON, HTML or untyped, parses it
 * with Moshi into an exception tagged with the first URL path segment. retryIO feeds those
 * exceptions back in: error code E00009 runs refreshToken, which swaps the stored refresh token
 * for new tokens and purges the old one. Other IOExceptions are retried after a growing delay, and
 * everything else propagates.
 */
package jp.soldario.userapp.data.api.soldario.util

import app.model.value.CarTypeCode2
import app.storage.CachedStore
import app.storage.UserStore
import app.storage.ValueSlot
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiAuthService
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.domain.error.SoldarioApiException
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.model.persist.api.basesystem.PurgeRefreshTokenRequest
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.GrantType
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.RefreshToken
import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioErrorCode
import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioErrorResponse
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.HttpException
import java.io.IOException
import java.net.UnknownHostException

/**
 * OkHttp compares media types by their exact string, so each charset variant needs its own
 * constant.
 */
val applicationJson = "application/json".toMediaType()
val applicationJsonUtf8 = "application/json; charset=utf-8".toMediaType()
val textHtml = "text/html".toMediaType()
val textHtmlUtf8 = "text/html; charset=utf-8".toMediaType()

suspend fun <T> handleError(moshi: Moshi,block: suspend () -> T): T {
    return try {
        block()
    } catch (e: HttpException) {
        // Only a 400 with a JSON, HTML or absent content type is parsed as a SoldarioErrorResponse;
        // anything else is rethrown unchanged.
        if (e.code() == 400) {
            // Throws IllegalStateException if the exception carries no response.
            val response = checkNotNull(e.response())
            if (response.errorBody()?.let {
                    it.contentType().isSupportedMediaType()
                } == true) {
                // The error body can only be read once, so it is read here and nowhere else.
                val result = moshi.adapter(SoldarioErrorResponse::class.java).fromJson(
                    response.errorBody()!!.string()
                )
                // A request to /users/me gives "users"; a URL with no segments gives an empty
                // name.
                val apiName = e.response()?.raw()?.request?.url?.pathSegments?.firstOrNull() ?: ""
                // Throws IllegalStateException if the body parses to null, such as a literal JSON
                // null.
                throw SoldarioApiException(apiName, checkNotNull(result).errorCode, result.codeType)
            } else {
                throw e
            }
        } else {
            throw e
        }
    }
}



fun MediaType?.isSupportedMediaType(): Boolean {
    return when (this) {
        // A missing content type still counts as parseable.
        null -> true
        in listOf(
            applicationJson,
            applicationJsonUtf8,
            textHtml,
            textHtmlUtf8
        ) -> true

        else -> false
    }
}


suspend fun refreshToken(
    authService: RetrofitBaseSystemApiAuthService,
    moshi: Moshi,
    clientCode: CarTypeCode2,
    baseService: RetrofitBaseSystemApiService,
    appKeyStore: CachedStore<AppKey>,
    userStore: UserStore<RefreshToken>,
    valueSlot: ValueSlot
) {
    // The token is read once, so the refresh and the purge both use the old refresh token.
    val token = userStore.get()
    return withContext(Dispatchers.IO) {
        // A failed refresh is swallowed, so refreshToken returns normally and retryIO goes on to
        // its next attempt.
        val result = runCatching {
            authService.refreshUserToken(GrantType.REFRESH_TOKEN, clientCode, token)
        }
        result.onSuccess {
            valueSlot.setValue(it.accessToken)
            userStore.put(it.refreshToken)
        }
        // The purge runs only after the new tokens are stored, and its own failures are not
        // caught.
        result.onSuccess {
            baseService.purgeRefreshToken(JsonRequestBody(moshi, PurgeRefreshTokenRequest(
                PurgeRefreshTokenRequest.Body(appKeyStore.get(),token)
            )))
        }
    }
}


suspend fun <T> retryIO(
    maxRetries: Int = 3,
    initialDelay: Long = 100,
    maxDelay: Long = 1000,
    factor: Double = 2.0,
    block: suspend () -> T,
    moshi: Moshi,
    appConfig: CarTypeCode2,
    baseSystemApiAuthService: RetrofitBaseSystemApiAuthService,
    baseSystemApiService: RetrofitBaseSystemApiService,
    appKeyRepository: CachedStore<AppKey>,
    refreshRepository: UserStore<RefreshToken>,
    userAccessTokenRepository: ValueSlot
): T {
    var currentDelay = initialDelay
    // With the defaults, the waits are 100, 200 and 400 ms, and block runs four times at most.
    repeat(maxRetries) {
        try {
            // Because repeat is inline, this return leaves retryIO itself.
            return block()
        } catch (e: Exception) {
            when (e) {
                is SoldarioApiException -> when (e.error) {
                    // After the refresh, control falls through to the delay and the call is tried
                    // again.
                    SoldarioErrorCode.E00009 -> refreshToken(
                        baseSystemApiAuthService,moshi,appConfig,baseSystemApiService,appKeyRepository, refreshRepository,userAccessTokenRepository

                    )

                    else -> throw e
                }

                is UnknownHostException, is JsonEncodingException -> throw e
                is IOException -> {}
                else -> throw e
            }
        }
        delay(currentDelay)
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    // Failures here propagate as they are, with no token refresh.
    return block() // 最後の試行
}
