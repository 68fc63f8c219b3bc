/*
 * Sends an FCM token together with the stored auth key to the Soldario service, implementing
 * CardApi through fetchCard. The auth key is read before the app config, which must not be null.
 * The call then runs inside handleError within retryIO, alongside the base-system services and
 * stores, and nothing is returned to the caller.
 */
package jp.soldario.userapp.data.api.soldario.repository

import app.auth.getAuthKey
import app.remote.api.CardApi
import app.storage.CachedStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import app.storage.UserStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.RefreshToken
import app.storage.ValueSlot
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiAuthService
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.soldario.RetrofitSoldarioApiService
import jp.soldario.userapp.data.api.soldario.request.RegisterFcmTokenRequest
import jp.soldario.userapp.data.api.soldario.util.handleError
import jp.soldario.userapp.data.api.soldario.util.retryIO
import jp.soldario.userapp.data.repository.ConfigRepository
import jp.soldario.userapp.model.repository.soldario.user.SoldarioAuthDataRepository

/**
 * Takes the same dependencies as RegisterCouponApiRepositoryImpl, but only the auth key is read
 * from soldarioAuthDataRepository.
 */
class RegisterFcmTokenApiRepositoryImpl(
    private val moshi: Moshi,
    private val service: RetrofitSoldarioApiService,
    private val baseSystemApiService: RetrofitBaseSystemApiService,
    private val baseSystemApiAuthService: RetrofitBaseSystemApiAuthService,
    private val appKeyRepository: CachedStore<AppKey>,
    private val firestoreRepository: ConfigRepository,
    private val refreshRepository: UserStore<RefreshToken>,
    private val userAccessTokenRepository: ValueSlot,
    private val soldarioAuthDataRepository: SoldarioAuthDataRepository
) : CardApi {

    override suspend fun fetchCard(token: String) {
        // Read once per fetchCard call, so every run of the block by retryIO sends this same key.
        val authKey =
            soldarioAuthDataRepository.getAuthKey()

        // 設定取得
        val value = checkNotNull(firestoreRepository.fetchAppConfig())

        // The value retryIO returns is not used, so fetchCard completes with Unit once retryIO
        // returns.
        retryIO(
            block = {
                handleError(moshi) {
                    // token and authKey are passed by position to RegisterFcmTokenRequest, so
                    // their order must match its constructor parameters.
                    service.registerFcmToken(RegisterFcmTokenRequest(token, authKey))
                }
            },
            moshi = moshi,
            appConfig = value,
            baseSystemApiAuthService = baseSystemApiAuthService,
            baseSystemApiService = baseSystemApiService,
            appKeyRepository = appKeyRepository,
            refreshRepository = refreshRepository,
            userAccessTokenRepository = userAccessTokenRepository
        )
    }
}
