/*
 * Handles 401 responses to requests sent with a non-Bearer Authorization header by getting a user
 * access token and retrying with a Bearer header. It first logs the error body. A cached token is
 * reused while it has not expired; otherwise the stored refresh token is exchanged for new tokens
 * through the auth service, retrying 5xx and network failures. The new tokens go to the cache, the
 * value slot and the refresh-token store before the old refresh token is purged through a second
 * service. authenticate is synchronized, so concurrent 401s refresh one at a time, and later
 * callers can pick up the token cached by an earlier one.
 */
package jp.soldario.userapp.domain.repository.api.okhttp

import logging.ErrorLogger
import time.SystemTimeProvider
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import app.model.value.RawStringValue as JsonWebToken
import kotlinx.coroutines.rx3.rxSingle
import app.storage.CachedStore
import app.storage.UserStore
import app.storage.ValueSlot
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.repository.ConfigRepository
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemResponse
import jp.soldario.userapp.domain.model.persist.api.basesystem.PurgeRefreshTokenRequest
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.RefreshToken
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody
import jp.soldario.userapp.domain.repository.api.retrofit.RetrofitBaseSystemAuthService
import jp.soldario.userapp.domain.repository.api.retrofit.RetrofitBaseSystemService
import jp.soldario.userapp.util.Optionals
import javax.inject.Provider
import org.threeten.bp.Duration
import retrofit2.HttpException
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicReference

/**
 * Authenticator for BaseSystem authentication.
 * If authorization is not included in the request header, there will be no attempt to authorize.
 */
class BaseSystemAuthenticator(
    private val moshi: Moshi,
    private val systemTimeProvider: SystemTimeProvider,
    private val authServiceProvider: Provider<RetrofitBaseSystemAuthService>,
    private val serviceProvider: Provider<RetrofitBaseSystemService>,
    private val appKeyRepository: CachedStore<AppKey>,
    private val firestoreRepository: ConfigRepository,
    private val refreshTokenRepository: UserStore<RefreshToken>,
    private val userAccessTokenRepository: ValueSlot
) : Authenticator {

    /**
     * expiresAt is a Duration on the systemTimeProvider.nanoTime() clock, not wall time. isValid
     * stays true while expiresAt is still ahead of the current nanoTime.
     */
    data class UserAccessToken(val token: JsonWebToken, val expiresAt: Duration) {
        fun isValid(systemTimeProvider: SystemTimeProvider) = expiresAt > Duration.ofNanos(systemTimeProvider.nanoTime())
    }

    private val cachedToken = AtomicReference<UserAccessToken?>()

    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        // Returning null makes OkHttp give up and deliver this response unchanged, so every status
        // other than 401 passes straight through.
        if (response.code != 401) return null

        // string() consumes the body. The message field is logged when the body parses as
        // MessageOnly; otherwise the raw JSON is logged.
        response.body?.string()
            ?.let { rawJson ->
                val description = runCatching {
                    moshi.adapter(BaseSystemResponse.MessageOnly::class.java).fromJson(rawJson)
                }.getOrNull()?.message
                if (description != null) {
                    ErrorLogger.log("Authorization failure: $description")
                } else {
                    ErrorLogger.log("Authorization failure: \"$rawJson\"")
                }
            }

        // # If authorization is not included or is already a Bearer token, don't make any attempt to authorize.
        val authHeader = response.request.header("Authorization")
        // Retried requests carry a Bearer header, so a 401 on a retry stops here instead of
        // looping into another refresh.
        if (authHeader.isNullOrEmpty()
            || authHeader.substringBefore(' ') == "Bearer"
        ) return null

        // # Check if we have a valid token already
        cachedToken.get()
            ?.let {
                if (it.isValid(systemTimeProvider)) {
                    return response.request.newBuilder()
                        .header("Authorization", "Bearer ${it.token}")
                        .build()
                }
                // An expired token is cleared so that it is not offered again.
                cachedToken.set(null)
            }

        // Read before the refresh so this same token can still be purged after the store is
        // overwritten with the new one.
        val oldRefreshToken = refreshTokenRepository.get()

        // # If not, fetch a new token by refresh token
        val authService = authServiceProvider.get()
        val baseSystemService = serviceProvider.get()

        val tokenRefresh = rxSingle { checkNotNull(firestoreRepository.fetchAppConfig()) }
            .flatMap { authService.refreshUserToken(clientId = it, refreshToken = oldRefreshToken) }
            .retry(3) {
                // The branch order matters: JsonEncodingException and UnknownHostException are
                // IOExceptions, so they must be matched before the IOException branch. Only 5xx
                // errors and other IOExceptions are retried, up to three more times.
                when (it) {
                    is HttpException -> it.code() in 500..599
                    is JsonEncodingException,
                    is JsonDataException,
                    is UnknownHostException -> false
                    is IOException -> true
                    else -> false
                }
            }

        // Any error left after the retries becomes an empty Optional. A failed refresh therefore
        // returns null and lets the 401 through.
        @Suppress("BlockingMethodInNonBlockingContext")
        val serverResponse = tokenRefresh
            .map { Optionals.of(it) }
            .onErrorReturnItem(Optionals.empty())
            .blockingGet()
            .getOrNull()
            ?: return null

        val timeoutDuration = Duration.ofSeconds(75)
        // The cached token is trusted for 75 seconds. For example, at a nanoTime of 1 s, expiresAt
        // is 76 s.
        val expiresAt = Duration.ofNanos(systemTimeProvider.nanoTime()).plus(timeoutDuration)
        cachedToken.set(
            UserAccessToken(
                token = serverResponse.accessToken,
                expiresAt = expiresAt
            )
        )
        userAccessTokenRepository.setValue(serverResponse.accessToken)
        refreshTokenRepository.put(serverResponse.refreshToken)

        // Purge the old refresh token, retrying up to 3 times on server or network errors
        val appKey = appKeyRepository.get()
        val requestBody = PurgeRefreshTokenRequest.Body(
            refreshToken = oldRefreshToken, appKey = appKey
        ).let(::PurgeRefreshTokenRequest)
        // The purge can never fail authentication. Errors are logged and replaced with an
        // unsuccessful Basic response.
        val single = baseSystemService.purgeRefreshToken(JsonRequestBody(moshi, requestBody))
            .retry(3) {
                when (it) {
                    is HttpException -> it.code() in 500..599
                    is JsonEncodingException,
                    is JsonDataException,
                    is UnknownHostException -> false
                    is IOException -> true
                    else -> false
                }
            }
            .doOnSuccess {
                if (!it.success) {
                    ErrorLogger.log("${it.errorMessage} (code: ${it.errorCode})")
                }
            }
            .doOnError { ErrorLogger.logError(it) }
            .onErrorReturnItem(BaseSystemResponse.Basic(false, null, null))
        // Blocks until the purge finishes. The new Bearer request is returned whether or not the
        // purge succeeded.
        @Suppress("BlockingMethodInNonBlockingContext")
        if (!single.blockingGet().success) {
            ErrorLogger.log("Failed to purge old refresh token.")
        }

        // header replaces the Basic Authorization header instead of adding a second one.
        return response.request.newBuilder()
            .header("Authorization", "Bearer ${serverResponse.accessToken}")
            .build()
    }
}
