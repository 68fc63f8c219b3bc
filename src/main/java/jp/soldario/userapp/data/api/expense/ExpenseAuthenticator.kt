/*
 * Implements an OkHttp Authenticator that, on a 401 whose JSON body reports an invalid token, gets
 * a fresh user access token and retries the request with it. A refreshed token is cached in memory
 * for 75 minutes, so later 401s reuse it instead of refreshing again. Otherwise the stored refresh
 * token is exchanged through the auth service, the new access and refresh tokens are saved, and
 * the old refresh token is purged through the base system service. A failed refresh sends a logout
 * broadcast and gives up, while a failed purge is only logged.
 */
package jp.soldario.userapp.data.api.expense

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.squareup.moshi.Moshi
import javax.inject.Provider
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiAuthService
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.expense.response.ExpenseResponse
import jp.soldario.userapp.data.api.util.retryIO
import jp.soldario.userapp.data.repository.ConfigRepository
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemResponse
import jp.soldario.userapp.domain.model.persist.api.basesystem.PurgeRefreshTokenRequest
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.RefreshToken
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody
import jp.soldario.userapp.model.datastore.remote.api.core.ExpenseError
import kotlinx.coroutines.runBlocking
import logging.ErrorLogger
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
import java.util.concurrent.atomic.AtomicReference

/**
 * 経費処理APIの認証をするためのクラス
 */
class ExpenseAuthenticator(
    private val context: Context,
    private val moshi: Moshi,
    private val expenseMoshi: Moshi,
    private val systemTimeProvider: SystemTimeProvider,
    private val authServiceProvider: Provider<RetrofitBaseSystemApiAuthService>,
    private val serviceProvider: Provider<RetrofitBaseSystemApiService>,
    private val appKeyRepository: CachedStore<AppKey>,
    private val firestoreRepository: ConfigRepository,
    private val refreshTokenRepository: UserStore<RefreshToken>,
    private val userAccessTokenRepository: ValueSlot,
) : Authenticator {
    /**
     * Cache of the most recently refreshed access token
     */
    private val pendingToken: AtomicReference<UserAccessToken> = AtomicReference()

    /**
     * Refreshes the access token when the expense API rejects it as invalid
     */
    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.code != 401) return null
        // Reading the body consumes it. A 401 with no body is not retried.
        val expenseResponseString = response.body?.string() ?: return null
        val expenseResponse = expenseMoshi.adapter(ExpenseResponse::class.java).fromJson(expenseResponseString)
        // The method retries only when the error type maps to INVALID_TOKEN. Other 401 errors are
        // passed back to the caller unchanged.
        if (ExpenseError.getExpenseError(expenseResponse?.type) !== ExpenseError.INVALID_TOKEN) return null
        val headerValue = response.request.header("Authorization") ?: return null
        if (headerValue.isEmpty() || headerValue.substringBefore(' ') == "Bearer") return null

        // Because authenticate is synchronized, concurrent 401s queue here, so a token refreshed
        // by the first caller is reused by the rest while it is unexpired. An expired entry is
        // cleared and a new refresh follows.
        pendingToken.get()?.apply {
            if (isValid(systemTimeProvider)) {
                return response.request.newBuilder().header("Authorization", "Bearer $token").build()
            }
            pendingToken.set(null)
        }

        val refreshToken = refreshTokenRepository.get() as RefreshToken
        val authService = authServiceProvider.get() as RetrofitBaseSystemApiAuthService
        val service = serviceProvider.get() as RetrofitBaseSystemApiService

        val accessTokenResponse = runCatching {
            runBlocking {
                // A null app config makes checkNotNull throw, and runCatching records that as a
                // failed refresh.
                val carTypeCode = checkNotNull(firestoreRepository.fetchAppConfig())
                retryIO {
                    authService.refreshUserToken(
                        clientId = carTypeCode, refreshToken = refreshToken
                    )
                }
            }
        }

        val userAccessToken = accessTokenResponse.getOrNull()
        // On any refresh failure the app is told to log out and the error is logged. Returning
        // null below then lets the original 401 reach the caller.
        accessTokenResponse.exceptionOrNull()?.also {
            // ログアウト処理のBroadcastを送信
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("is_logout"))
            ErrorLogger.logException(it)
        }

        userAccessToken ?: return null

        // 取得したaccess tokenを期限付きでキャッシュする
        val timeoutDuration = Duration.ofMinutes(75)
        // The expiry is measured on the nanoTime clock, not wall time. For example, at nanoTime 1
        // s the expiry becomes 1 s + 4500 s = 4501 s.
        pendingToken.set(
            UserAccessToken(
                token = userAccessToken.accessToken,
                expiresAt = Duration.ofNanos(systemTimeProvider.nanoTime()) + timeoutDuration
            )
        )

        // 新しいaccessToken, refreshTokenを保存
        userAccessToken.apply {
            // The new tokens are saved before the purge, and the local refreshToken still holds
            // the previous value for the purge request.
            userAccessTokenRepository.setValue(accessToken)
            refreshTokenRepository.put(this.refreshToken)
        }

        // 前のrefreshTokenをpurge
        val purgeBaseResponseResult = runCatching {
            runBlocking {
                retryIO {
                    // Purging targets the old refresh token read before the refresh, together with
                    // the stored app key.
                    service.purgeRefreshToken(JsonRequestBody(moshi,
                        PurgeRefreshTokenRequest(
                            PurgeRefreshTokenRequest.Body(
                                appKey = appKeyRepository.get() as AppKey,
                                refreshToken = refreshToken
                            )
                        )))
                }
            }
        }
        // If the purge threw, a failed Basic response is substituted, so the failure message below
        // is still logged. Purge failures never stop the retry.
        val baseSystemResponse = if (purgeBaseResponseResult.isSuccess) {
            purgeBaseResponseResult.getOrThrow().also {
                if (!it.success) ErrorLogger.logMessage("${it.errorMessage} (code: ${it.errorCode})")
            }
        } else {
            BaseSystemResponse.Basic(false, null, null)
        }
        purgeBaseResponseResult.exceptionOrNull()?.run(ErrorLogger::logException)
        if (!baseSystemResponse.success) ErrorLogger.logMessage("Failed to purge old refresh token.")

        // The original request is resent with the new access token as a Bearer Authorization
        // header.
        return response.request.newBuilder().header("Authorization", "Bearer ${userAccessToken.accessToken}")
            .build()
    }

    /**
     * 期限付きでキャッシュするaccess token
     *
     * @param expiresAt systemTimeProviderのnanoTimeを基準とした有効期限
     */
    @Suppress("MemberVisibilityCanBePrivate")
    data class UserAccessToken(
        val token: RawStringValue,
        val expiresAt: Duration,
    ) {
        /**
         * The comparison is strict, so a token whose expiry equals the current nanoTime already
         * counts as expired.
         */
        fun isValid(systemTimeProvider: SystemTimeProvider): Boolean {
            return expiresAt > Duration.ofNanos(systemTimeProvider.nanoTime())
        }
    }
}
