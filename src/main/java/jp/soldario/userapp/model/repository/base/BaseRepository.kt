/*
 * Base for repositories that need the app key and user access token, caching both in process-wide
 * atomic references backed by encrypted shared preferences. Token refresh sends the stored refresh
 * token on a background executor. On success it stores the new tokens and purges the old refresh
 * token before running the caller's callback. Invalid-token replies restart the refresh, and on
 * the fourth one a logged-in user's session is cleared and a logout broadcast is sent.
 */
package jp.soldario.userapp.model.repository.base

import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import android.content.Intent
import android.content.SharedPreferences
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.model.value.CarTypeCode2
import app.model.value.PaymentMethodCode
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference
import jp.soldario.userapp.TaxiApplication
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.model.datastore.local.pref.CipherKeys
import jp.soldario.userapp.model.datastore.local.pref.SharedKey
import jp.soldario.userapp.model.datastore.local.pref.clearAll
import jp.soldario.userapp.model.datastore.local.pref.getCipherString
import jp.soldario.userapp.model.datastore.local.pref.getSharedBoolean
import jp.soldario.userapp.model.datastore.local.pref.putCipherString
import jp.soldario.userapp.model.datastore.local.pref.shared as sharedPrefs
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.v1.user.PurgeRefreshTokenParam
import jp.soldario.userapp.model.datastore.remote.api.v1.user.PurgeRefreshTokenRequest
import jp.soldario.userapp.model.datastore.remote.api.v1.user.PurgeRefreshTokenRequestParam
import jp.soldario.userapp.model.datastore.remote.api.v1.user.RefreshTokenRequest
import jp.soldario.userapp.model.datastore.remote.index.ApiId

abstract class BaseRepository {

    companion object {

        /**
         * Held in the companion, so every repository instance shares one cached value; null means
         * not yet loaded, or cleared by clearSession.
         */
        private val cachedAppKey = AtomicReference<String?>()

        private val cachedUserAccessToken = AtomicReference<String?>()
    }

    /**
     * Bound lazily to the application context; every read and write here goes through
     * getSharedPreferences, so a subclass override swaps the store.
     */
    private val shared: SharedPreferences by lazy {
        TaxiApplication.applicationContext.sharedPrefs()
    }

    open fun getSharedPreferences(): SharedPreferences = shared

    // Decrypts once and caches; a value cached by another thread first wins.
    protected fun getAppKey(): String {
        val cached = cachedAppKey.get()
        if (cached != null) return cached
        val decrypted = getSharedPreferences().getCipherString(CipherKeys.APP_KEY)
        // If the compare-and-set loses, another thread stored a value first and that value is
        // returned; if the reference was meanwhile reset to null, the loop tries again to store
        // the decrypted value.
        while (!cachedAppKey.compareAndSet(null, decrypted)) {
            return cachedAppKey.get() ?: continue
        }
        return decrypted
    }

    fun setAppKey(appKey: String) {
        // The cache is updated before the encrypted write, so readers see the new key immediately.
        cachedAppKey.set(appKey)
        getSharedPreferences().putCipherString(CipherKeys.APP_KEY, appKey)
    }

    protected fun getUserAccessToken(): String {
        val cached = cachedUserAccessToken.get()
        if (cached != null) return cached
        val decrypted = getSharedPreferences().getCipherString(CipherKeys.USER_ACCESS_TOKEN)
        while (!cachedUserAccessToken.compareAndSet(null, decrypted)) {
            return cachedUserAccessToken.get() ?: continue
        }
        return decrypted
    }

    fun setUserAccessToken(userAccessToken: String) {
        cachedUserAccessToken.set(userAccessToken)
        getSharedPreferences().putCipherString(CipherKeys.USER_ACCESS_TOKEN, userAccessToken)
    }

    protected fun clearSession() {
        // Preferences are cleared before the caches, so a reader that misses the cache after the
        // reset decrypts from the already cleared store.
        getSharedPreferences().clearAll()
        cachedAppKey.set(null)
        cachedUserAccessToken.set(null)
    }

    fun refreshToken(
            apiName: String,
            clientId: CarTypeCode2,
            clientSecret: PaymentMethodCode,
            onSuccess: () -> Unit,
            onFailure: () -> Unit = {}
    ) {
        // Each call creates a new single-thread executor, so the preference read and the request
        // start happen off the calling thread.
        Executors.newSingleThreadExecutor()
                .execute(
                        object : Runnable {
                            override fun run() {
                                // The refresh token stored now is sent with the request and also
                                // handed to the listener, which purges it after a successful
                                // exchange.
                                val prev = getSharedPreferences().getCipherString(CipherKeys.USER_REFRESH_TOKEN)

                                // The listener is set on the repository's one shared request
                                // object before start; a later call replaces it.
                                refreshTokenRequest.setResponseListener(RefreshTokenResponseListener(
                                        this@BaseRepository,
                                        refreshTokenRequest,
                                        prev,
                                        onSuccess,
                                        apiName,
                                        clientId,
                                        clientSecret,
                                        onFailure
                                ))
                                refreshTokenRequest.start(
                                        prev,
                                        clientId,
                                        clientSecret
                                )
                            }
                        }
                )
    }

    private val refreshTokenRequest = RefreshTokenRequest()

    private val purgeRefreshTokenRequest = PurgeRefreshTokenRequest()

    /**
     * Counts invalid-token replies per repository instance; reset to zero by a successful refresh.
     */
    private var retryCount = 0

    /**
     * Runs after a successful refresh, so getUserAccessToken already returns the new token that
     * authorizes the purge. onComplete runs on a success and on an invalid-token reply alike.
     */
    private fun purgeRefreshToken(refreshToken: String, onComplete: () -> Unit) {
        val appKey = this.getAppKey()
        val userAccessToken = this.getUserAccessToken()
        purgeRefreshTokenRequest.setResponseListener(object : APIResponseInterface {
            override fun onSuccess() {
                onComplete()
            }

            override fun onInvalidToken() {
                onComplete()
            }
        })
        val reqParam = PurgeRefreshTokenRequestParam()
        reqParam.PurgeRefreshToken = PurgeRefreshTokenParam().also {
            it.appKey = appKey
            it.refreshToken = refreshToken
        }
        purgeRefreshTokenRequest.start(userAccessToken, reqParam)
    }

    /**
     * Keeps the original refreshToken arguments so an invalid-token reply can restart the same
     * refresh, and keeps the sent token so it can be purged after success.
     */
    private class RefreshTokenResponseListener(
            private val repository: BaseRepository,
            private val request: RefreshTokenRequest,
            private val refreshToken: String,
            private val onSuccess: () -> Unit,
            private val apiName: String,
            private val clientId: CarTypeCode2,
            private val clientSecret: PaymentMethodCode,
            private val onFailure: () -> Unit
    ) : APIResponseInterface {

        override fun onSuccess() {
            repository.retryCount = 0
            // The new access token goes through setUserAccessToken so the shared cache updates
            // too; the refresh token is only written, encrypted, to preferences.
            request.getResponse().also {
                repository.setUserAccessToken(it.accessToken)
                repository.getSharedPreferences().putCipherString(CipherKeys.USER_REFRESH_TOKEN, it.refreshToken)
            }
            // The caller's onSuccess waits until the purge of the previous refresh token
            // completes.
            repository.purgeRefreshToken(refreshToken, onSuccess)
        }

        override fun onFailureWithCode(errorCode: APIErrorCode, id: ApiId) {
            // The error code and id are not used, and retryCount is left unchanged.
            onFailure.invoke()
        }

        // Retries the refresh; after more than three invalid-token replies a logged-in user is logged out.
        override fun onInvalidToken() {
            // Example: replies one to three raise the count to 1, 2 and 3, and each restarts the
            // refresh; the fourth makes it 4, which exceeds 3.
            repository.retryCount++
            if (repository.retryCount > 3) {
                val shared = repository.getSharedPreferences()
                // A user not marked as logged in gets no callback at all: neither onSuccess nor
                // onFailure runs.
                if (shared.getSharedBoolean(SharedKey.IS_LOGIN, false)) {
                    repository.clearSession()
                    AnalyticsTracker2.track(
                            AnalyticsData(
                                    AnalyticsEventType.FORCE_LOGOUT,
                                    mapOf(EventParamsKey.VALUE to apiName)
                            )
                    )
                    val intent = Intent("is_logout")
                    LocalBroadcastManager.getInstance(TaxiApplication.applicationContext).sendBroadcast(intent)
                }
            } else {
                // The retry reads the stored refresh token again, which is unchanged because no
                // success has stored a new one.
                repository.refreshToken(apiName, clientId, clientSecret, onSuccess, onFailure)
            }
        }
    }
}
