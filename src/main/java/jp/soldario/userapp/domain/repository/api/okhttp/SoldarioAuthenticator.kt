/*
 * Recovers from HTTP 401 responses by getting a fresh auth token and resending the failed request
 * with a signed Authorization header. OkHttp calls authenticate on the failed call's thread. It
 * first resolves a client secret, either cached or decrypted with a key fetched from the server.
 * It then signs a client header, trades it plus the device and auth keys for a token and secret
 * through the retry chain, stores both, and signs the final header. Every network step blocks and
 * turns failure into an empty value, so any missing piece ends in null and OkHttp hands the 401
 * back to the caller.
 */
package jp.soldario.userapp.domain.repository.api.okhttp

import app.auth.getAuthKey
import app.auth.getDeviceKey
import app.core.AesCipher
import app.core.OAuthSigner
import app.core.StringResources
import javax.inject.Provider
import app.di2.ResourceIds
import app.storage.CachedStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import app.storage.UserStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.RefreshToken
import app.storage.ValueSlot
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import java.io.IOException
import java.net.UnknownHostException
import jp.soldario.userapp.data.repository.ConfigRepository
import jp.soldario.userapp.domain.model.persist.api.soldario.AuthTokenResponse
import jp.soldario.userapp.domain.model.persist.api.soldario.DecryptKeyResponse
import jp.soldario.userapp.domain.repository.api.mapHttpErrors
import jp.soldario.userapp.domain.repository.api.retry
import jp.soldario.userapp.domain.repository.api.retrofit.RetrofitBaseSystemAuthService
import jp.soldario.userapp.domain.repository.api.retrofit.RetrofitBaseSystemService
import jp.soldario.userapp.domain.repository.api.retrofit.RetrofitSoldarioAuthService
import jp.soldario.userapp.model.repository.soldario.user.SoldarioAuthDataRepository
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import retrofit2.HttpException

class SoldarioAuthenticator(
    private val moshi: Moshi,
    private val applicationResources: StringResources,
    private val authServiceProvider: Provider<RetrofitSoldarioAuthService>,
    private val baseSystemAuthServiceProvider: Provider<RetrofitBaseSystemAuthService>,
    private val baseSystemServiceProvider: Provider<RetrofitBaseSystemService>,
    private val appKeyRepository: CachedStore<AppKey>,
    private val firestoreRepository: ConfigRepository,
    private val refreshTokenRepository: UserStore<RefreshToken>,
    private val soldarioAuthDataRepository: SoldarioAuthDataRepository,
    private val userAccessTokenRepository: ValueSlot
) : Authenticator {
    /**
     * Raised when OAuthSigner returns an empty client header. The token chain then replaces it
     * with an empty response, as it does for any other error.
     */
    private class InvalidAuthorizationException : Exception()

    /**
     * The provider is asked once, on first use. The two base-system services are fetched from
     * their providers on every authenticate call.
     */
    private val authService by lazy { authServiceProvider.get() }

    override fun authenticate(route: Route?, response: Response): Request? {
        // Any other status gets null, which tells OkHttp not to retry and to deliver the response
        // as it is.
        if (response.code != 401) return null
        // Without a client secret neither header can be signed, so this gives up before reading
        // the stored keys.
        val clientSecret = getClientSecret()
        if (clientSecret.isEmpty()) return null
        val dToken = soldarioAuthDataRepository.getDeviceKey()
        val appKey = soldarioAuthDataRepository.getAuthKey()
        if (dToken.isEmpty()) {
            timber.log.Timber.w("Cannot begin authorization: no user token.")
            return null
        }
        if (appKey.isEmpty()) {
            timber.log.Timber.w("Cannot begin authorization: no app key.")
            return null
        }
        // The client header is built first and only then sent with the device and auth keys. A
        // signing error reaches flatMap as an error, so the token call is never made.
        val tokenRequest = authorizationSingle(clientSecret).flatMap {
            authService.authToken(it, dToken, appKey)
        }
        val baseSystemAuthService = baseSystemAuthServiceProvider.get()
        val baseSystemService = baseSystemServiceProvider.get()
        // The services and stores are handed to retry after the HTTP errors are mapped. Any error
        // still left is logged and replaced by an empty response, and blockingGet waits for the
        // result on this thread.
        val authTokenResponse = tokenRequest.withMoshi().retry(
            moshi,
            baseSystemAuthService,
            baseSystemService,
            appKeyRepository,
            firestoreRepository,
            refreshTokenRepository,
            userAccessTokenRepository
        ).doOnError(TokenRequestErrorLogger).onErrorReturnItem(AuthTokenResponse("", "")).blockingGet()
        // An empty field, whether from the fallback or from the server, means there is no usable
        // token.
        if (authTokenResponse.authToken.isEmpty() || authTokenResponse.authTokenSecret.isEmpty()) {
            timber.log.Timber.e("Unexpected: auth token or secret is empty.")
            return null
        }
        // Both values are saved before signing, but the header below is built from the response
        // values, not read back from the store.
        soldarioAuthDataRepository.setRideProgramAuthToken(authTokenResponse.authToken)
        soldarioAuthDataRepository.setRideProgramAuthSecret(authTokenResponse.authTokenSecret)
        val headerText =
            OAuthSigner.INSTANCE.buildAuthHeader(clientSecret, authTokenResponse.authToken, authTokenResponse.authTokenSecret)
        // Copies the failed request with only the Authorization header replaced. If the retried
        // request also gets 401, OkHttp calls authenticate again.
        return response.request.newBuilder().header("Authorization", headerText).build()
    }

    // Uses the cached client secret, or fetches the decrypt key and decrypts the bundled one.
    private fun getClientSecret(): String {
        val cachedClientSecret = soldarioAuthDataRepository.getRideProgramClientSecret()
        if (cachedClientSecret.isNotEmpty()) return cachedClientSecret
        // retry(3, …) allows up to three more attempts, and only for errors
        // RetryableErrorPredicate accepts. For example, two 503s followed by success yields the
        // key on the third attempt, while a 404 fails at once.
        val decryptKeyRequest = authService
            .decryptKey(applicationResources.getString(ResourceIds.clientToken))
            .retry(3, RetryableErrorPredicate)
            .doOnError(DecryptKeyErrorLogger)
        // A request that still fails becomes an empty key, which ends the lookup with an empty
        // secret.
        val decryptKeyResponse = decryptKeyRequest.onErrorReturnItem(DecryptKeyResponse("")).blockingGet()
        if (decryptKeyResponse.decryptKey.isEmpty()) return ""
        val clientSecret =
            AesCipher.INSTANCE.decrypt(applicationResources.getString(ResourceIds.encryptedClientSecret), decryptKeyResponse.decryptKey)
        // Only a non-empty secret is cached, so a failed decryption is tried again on the next
        // 401.
        if (clientSecret.isNotEmpty()) soldarioAuthDataRepository.setRideProgramClientSecret(clientSecret)
        else timber.log.Timber.d("Failed to decrypt client secret.")
        return clientSecret
    }

    /**
     * Wraps client-only signing (null token and secret) in a Single, so a thrown error or an empty
     * header reaches the chain as onError instead of escaping authenticate. The isDisposed checks
     * skip emitting once the subscriber is gone.
     */
    private fun authorizationSingle(clientSecret: String): Single<String> =
        Single.create { emitter ->
            try {
                val clientToken = OAuthSigner.INSTANCE.buildAuthHeader(clientSecret, null, null)
                when {
                    clientToken.isNotEmpty() -> {
                        if (!emitter.isDisposed) emitter.onSuccess(clientToken)
                    }
                    else -> {
                        if (!emitter.isDisposed) emitter.onError(InvalidAuthorizationException())
                    }
                }
            } catch (error: Throwable) {
                if (!emitter.isDisposed) emitter.onError(error)
            }
        }

    /**
     * Passes this class's Moshi to mapHttpErrors so each chain here need not supply it.
     */
    private fun <T> Single<T>.withMoshi() = mapHttpErrors(moshi)

    /**
     * Logs the decrypt-key error that remains after the retries, before onErrorReturnItem hides
     * it.
     */
    private object DecryptKeyErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            timber.log.Timber.e(t)
        }
    }

    /**
     * Logs the final token-chain error before it is swapped for an empty AuthTokenResponse.
     */
    private object TokenRequestErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            timber.log.Timber.e(t)
        }
    }

    // Retries server errors and transient I/O failures only.
    private object RetryableErrorPredicate : Predicate<Throwable> {
        /**
         * The branches are checked in order. UnknownHostException and JsonEncodingException are
         * IOException subclasses, so they must stay above the IOException branch to be refused.
         * For example, a 502 is retried but a 401 or a DNS failure is not.
         */
        override fun test(t: Throwable) = when (t) {
            is HttpException -> t.code() in 500..599
            is UnknownHostException,
            is JsonDataException,
            is JsonEncodingException -> false
            is IOException -> true
            else -> false
        }
    }
}
