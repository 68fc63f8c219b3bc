/*
 * Acts as an OkHttp Authenticator that retries a failed request with a fresh access token, but
 * only when the response body reports the invalid-token error type. The order is: reuse a
 * short-lived cached token if one is still valid; otherwise exchange the stored refresh token for
 * a new pair, cache and persist it, and ask the base system to purge the old refresh token. The
 * currentToken cache is shared across calls, and @Synchronized makes concurrent failing requests
 * run one at a time. That lets later callers reuse the token the first caller fetched instead of
 * refreshing again.
 */
package jp.soldario.userapp.data.api.mirairo

import logging.ErrorLogger
import time.SystemTimeProvider
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.model.value.RawStringValue
import app.storage.CachedStore
import app.storage.UserStore
import app.storage.ValueSlot
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiAuthService
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.mirairo.response.MirairoResponse
import jp.soldario.userapp.data.api.util.retryIO
import jp.soldario.userapp.data.repository.ConfigRepository
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemResponse
import jp.soldario.userapp.domain.model.persist.api.basesystem.PurgeRefreshTokenRequest
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.RefreshToken
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody
import jp.soldario.userapp.model.datastore.remote.api.core.MirairoError
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.threeten.bp.Duration
import java.util.concurrent.atomic.AtomicReference

class MirairoAuthenticator(
    private val context: Context,
    private val moshi: Moshi,
    private val mirairoMoshi: Moshi,
    private val systemTimeProvider: SystemTimeProvider,
    private val authServiceProvider: Provider<RetrofitBaseSystemApiAuthService>,
    private val serviceProvider: Provider<RetrofitBaseSystemApiService>,
    private val appKeyRepository: CachedStore<AppKey>,
    private val firestoreRepository: ConfigRepository,
    private val refreshTokenRepository: UserStore<RefreshToken>,
    private val userAccessTokenRepository: ValueSlot,
) : Authenticator {

    /**
     * Holds the most recently refreshed access token and its expiry, so several failures within
     * the expiry window do not each trigger a refresh.
     */
    private val currentToken = AtomicReference<UserAccessToken>()

    @Synchronized
    override fun authenticate(
        route: Route?,
        response: Response
    ): Request? {

        // string() reads the whole body so it can be parsed. A response without a body gets no
        // retry.
        val bodyString = response.body?.string() ?: return null

        val mirairoResponse = mirairoMoshi
            .adapter(MirairoResponse::class.java)
            .fromJson(bodyString)

        // Every other error type, including a body that fails to parse to a response, returns
        // null, so OkHttp gives up instead of retrying.
        if (mirairoResponse?.type != MirairoError.INVALID_TOKEN.serviceErrorCode) {
            return null
        }

        val authorization = response.request.header("Authorization")

        if (authorization.isNullOrEmpty()) {
            return null
        }

        val authType = authorization.substringBefore(' ')

        // Only authorizations whose scheme part is not "Bearer" go on to a token refresh.
        if (authType == "Bearer") {
            return null
        }

        // A valid cached token is applied straight away without any network call. An expired one
        // is cleared, and the code goes on to a real refresh.
        val cachedToken = currentToken.get()

        if (cachedToken != null) {
            if (cachedToken.isValid(systemTimeProvider)) {
                val newToken = cachedToken.token
                return response.request.newBuilder()
                    .header("Authorization", "Bearer $newToken")
                    .build()
            } else {
                currentToken.set(null)
            }
        }

        // Read before the refresh on purpose: this old value is later sent in the purge request,
        // after the store already holds the new one.
        val refreshToken = refreshTokenRepository.get()

        val authService = authServiceProvider.get()
        val baseSystemService = serviceProvider.get()

        // runBlocking is used because authenticate is a synchronous OkHttp callback, so it cannot
        // suspend. Any exception, including a missing app config, ends up in tokenResult instead
        // of propagating.
        val tokenResult = runCatching {
            runBlocking {

                val carType = firestoreRepository.fetchAppConfig()
                    ?: throw IllegalStateException("Required value was null.")

                retryIO {
                    authService.refreshUserToken(clientId = carType, refreshToken = refreshToken)
                }
            }
        }

        val remoteNewToken = tokenResult.getOrNull()

        // A failed refresh broadcasts the "is_logout" intent locally and logs the error. The
        // method then returns null, so the original failure reaches the caller.
        tokenResult.exceptionOrNull()?.let { exception ->
            LocalBroadcastManager.getInstance(context)
                .sendBroadcast(Intent("is_logout"))
            ErrorLogger.logger.logThrowable(exception)
        }

        if (remoteNewToken == null) {
            return null
        }

        // The expiry uses the monotonic nanoTime clock. For example, a refresh at nanoTime 1,000 s
        // gives an expiry of 1,075 s, and isValid is true only while the clock stays below that.
        val timeoutDuration = Duration.ofSeconds(75)

        // The refreshed access token is reused until this point in time.
        val newCachedToken = Duration.ofNanos(systemTimeProvider.nanoTime())
            .plus(timeoutDuration)

        currentToken.set(
            UserAccessToken(
                token = remoteNewToken.accessToken,
                expiresAt = newCachedToken
            )
        )

        // The new tokens are persisted before the purge, so a failed purge still leaves the new
        // ones stored.
        userAccessTokenRepository.setValue(remoteNewToken.accessToken)
        refreshTokenRepository.put(remoteNewToken.refreshToken)

        // Starts as unsuccessful, so the check below also logs when the purge call throws and this
        // value is never replaced.
        var baseSystemResponse = BaseSystemResponse.Basic(
            success = false,
            errorCode = null,
            errorMessage = null
        )

        runCatching {
            runBlocking {

                retryIO {
                    baseSystemService.purgeRefreshToken(
                        JsonRequestBody(
                            moshi,
                            PurgeRefreshTokenRequest(
                                body = PurgeRefreshTokenRequest.Body(
                                    appKey = appKeyRepository.get(),
                                    refreshToken = refreshToken
                                )
                            )
                        )
                    )
                }
            }
        }.onSuccess { result ->

            baseSystemResponse = result

            // A reply with success false is logged here with its code and again by the generic
            // message below.
            if (!baseSystemResponse.success) {
                ErrorLogger.logger.logMessage(
                    "${baseSystemResponse.errorMessage} (code: ${baseSystemResponse.errorCode})"
                )
            }
        }.onFailure { exception ->
            ErrorLogger.logger.logThrowable(exception)
        }

        if (!baseSystemResponse.success) {
            ErrorLogger.logger.logMessage(
                msg = "Failed to purge old refresh token."
            )
        }

        // The request is retried with the new token whatever the purge outcome was.
        val newToken = remoteNewToken.accessToken
        return response.request.newBuilder()
            .header("Authorization", "Bearer $newToken")
            .build()
    }

    /**
     * Pairs an access token with an expiry expressed on the monotonic nanoTime clock, not
     * wall-clock time.
     */
    private data class UserAccessToken(
        val token: RawStringValue,
        val expiresAt: Duration
    ) {
        fun isValid(systemTimeProvider: SystemTimeProvider) =
            expiresAt > Duration.ofNanos(systemTimeProvider.nanoTime())
    }
}
