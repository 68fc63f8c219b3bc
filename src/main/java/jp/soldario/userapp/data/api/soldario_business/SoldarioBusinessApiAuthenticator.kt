/*
 * Acts as an OkHttp authenticator that answers 401 responses by refreshing the user token and
 * retrying the request with a Bearer header. The synchronized authenticate call logs the error
 * body and skips requests that lack an Authorization header or already used Bearer. It then reuses
 * a token from a 75-second in-memory cache or, on a miss, calls the auth service with the stored
 * refresh token. A fresh token is cached and persisted, and the old refresh token is purged on a
 * best-effort basis before the retry request is returned.
 */
package jp.soldario.userapp.data.api.soldario_business

import com.squareup.moshi.Moshi
import javax.inject.Provider
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiAuthService
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.soldario_business.response.SoldarioBusinessApiResponse.ErrorMessageOnly
import jp.soldario.userapp.data.api.util.retryIO
import jp.soldario.userapp.data.repository.ConfigRepository
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemResponse
import jp.soldario.userapp.domain.model.persist.api.basesystem.PurgeRefreshTokenRequest
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.RefreshToken
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody
import kotlinx.coroutines.runBlocking
import app.model.value.RawStringValue
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.threeten.bp.Duration
import app.storage.CachedStore
import app.storage.UserStore
import app.storage.ValueSlot
import time.SystemTimeProvider
import timber.log.Timber
import java.util.concurrent.atomic.AtomicReference

/**
 * The two Retrofit services come through Providers and are only fetched once the cache misses and
 * a refresh is needed.
 */
class SoldarioBusinessApiAuthenticator(
    private val moshi: Moshi,
    private val systemTimeProvider: SystemTimeProvider,
    private val authServiceProvider: Provider<RetrofitBaseSystemApiAuthService>,
    private val serviceProvider: Provider<RetrofitBaseSystemApiService>,
    private val appKeyRepository: CachedStore<AppKey>,
    private val firestoreRepository: ConfigRepository,
    private val refreshTokenRepository: UserStore<RefreshToken>,
    private val userAccessTokenRepository: ValueSlot,
) : Authenticator {

    /**
     * Holds the token from the most recent refresh with its monotonic expiry; cleared once a read
     * finds it stale.
     */
    private val accessTokenCache = AtomicReference<ExpiringAccessToken?>()

    /**
     * Runs concurrent 401s one at a time, so a thread waiting behind a refresh finds the new token
     * in the cache instead of refreshing again.
     */
    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        // Only 401 is handled; returning null tells OkHttp to give up and deliver the original
        // response.
        if (response.code != 401) {
            return null
        }

        val errorMessage = response.body?.string()

        if (errorMessage != null) {
            // A body that is not valid JSON, or lacks the error field, falls back to logging the
            // raw text.
            val error = runCatching { moshi.adapter(ErrorMessageOnly::class.java).fromJson(errorMessage) }.getOrNull()
            if (error?.error == null) {
                Timber.w("Authorization failure: \"$errorMessage\"")
            } else {
                Timber.w("Authorization failure: ${error.error}")
            }
        }

        val oldAuthorizationHeader = response.request.header("Authorization")
        // For example "Bearer abc" yields "Bearer" and stops here, while a header such as "Basic
        // xyz" goes on to refresh.
        if (oldAuthorizationHeader.isNullOrEmpty() || oldAuthorizationHeader.substringBefore(' ') == "Bearer") {
            // Requests without a header or already carrying a Bearer token are not retried
            return null
        }

        // Reuse a recently refreshed access token while it is still within its short cache window.
        val accessTokenWithExpiry = accessTokenCache.get()
        if (accessTokenWithExpiry != null) {
            if (accessTokenWithExpiry.isValid(systemTimeProvider)) {
                return response.request.newBuilder()
                    .header("Authorization", "Bearer ${accessTokenWithExpiry.token}")
                    .build()
            } else {
                accessTokenCache.set(null)
            }
        }

        val oldRefreshToken = refreshTokenRepository.get()
        val authService = authServiceProvider.get()
        val service = serviceProvider.get()
        val claims = runCatching {
            runBlocking {
                // A null app config makes checkNotNull throw, which runCatching turns into a
                // logged failure and a null return, like any refresh error.
                val carTypeCode = checkNotNull(firestoreRepository.fetchAppConfig())
                retryIO { authService.refreshUserToken(clientId = carTypeCode, refreshToken = oldRefreshToken) }
            }
        }.let {
            it.getOrNull().also { _ ->
                val e = it.exceptionOrNull()
                if (e != null) {
                    Timber.e(e)
                }
            }
        } ?: return null

        // Example: a refresh at nanoTime 10s caches the token until 85s; later 401s before then
        // reuse it without calling the auth service.
        val timeoutDuration = Duration.ofSeconds(75L)

        accessTokenCache.set(
            ExpiringAccessToken(
                token = claims.accessToken,
                expiresAt = Duration.ofNanos(systemTimeProvider.nanoTime()) + timeoutDuration,
            )
        )

        // Store the latest tokens.
        userAccessTokenRepository.setValue(claims.accessToken)
        // Both tokens are saved before the purge, so a failed purge never loses the new
        // credentials.
        refreshTokenRepository.put(claims.refreshToken)

        // Purge the old refresh token.
        val result = runCatching {
            runBlocking {
                retryIO {
                    val appKey = appKeyRepository.get()
                    service.purgeRefreshToken(
                        JsonRequestBody(
                            this@SoldarioBusinessApiAuthenticator.moshi,
                            PurgeRefreshTokenRequest(PurgeRefreshTokenRequest.Body(appKey, oldRefreshToken)),
                        ),
                    )
                }
            }
        }.let {
            if (it.isSuccess) {
                // Cannot throw because isSuccess was checked; a response with success false is
                // kept but logged.
                val response = it.getOrThrow()
                if (!response.success) {
                    Timber.w("${response.errorMessage} (code: ${response.errorCode})")
                }
                response
            } else {
                null
            }.also { _ ->
                val e = it.exceptionOrNull()
                if (e != null) {
                    Timber.e(e)
                }
            }
        } ?: BaseSystemResponse.Basic(false, null, null)

        // A thrown exception is replaced by a Basic response with success false, so both failure
        // kinds end in this warning and the retry still proceeds.
        if (!result.success) {
            Timber.w("Failed to purge old refresh token.")
        }

        return response.request.newBuilder()
            .header("Authorization", "Bearer ${claims.accessToken}")
            .build()
    }

    /**
     * expiresAt is on the nanoTime scale, so it measures elapsed time and is not a wall-clock
     * instant.
     */
    class ExpiringAccessToken(
        val token: RawStringValue,
        val expiresAt: Duration,
    ) {

        fun isValid(systemTimeProvider: SystemTimeProvider): Boolean {
            return expiresAt > Duration.ofNanos(systemTimeProvider.nanoTime())
        }

        /**
         * Value equality over token and expiry, with hashCode combining the same two fields.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ExpiringAccessToken) return false
            if (token != other.token) return false
            if (expiresAt != other.expiresAt) return false
            return true
        }

        override fun hashCode(): Int {
            var result = token.hashCode()
            result = 31 * result + expiresAt.hashCode()
            return result
        }

        override fun toString(): String {
            return "UserAccessToken(token=$token, expiresAt=$expiresAt)"
        }
    }
}
