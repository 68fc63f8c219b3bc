/*
 * Sends a coupon code to the Soldario service through RegisterApi. It first reads the auth and
 * device keys from SoldarioAuthDataRepository and the app config from ConfigRepository. The
 * request is then built inside a block that handleError wraps, and retryIO receives that block
 * along with the config, the base-system services and the key and token stores.
 */
package jp.soldario.userapp.data.api.soldario.repository

import app.auth.getAuthKey
import app.auth.getDeviceKey
import app.booking.CaseInsensitiveString
import app.remote.api.RegisterApi
import app.storage.CachedStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import app.storage.UserStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.RefreshToken
import app.storage.ValueSlot
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiAuthService
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.soldario.RetrofitSoldarioApiService
import jp.soldario.userapp.data.api.soldario.util.handleError
import jp.soldario.userapp.data.api.soldario.util.retryIO
import jp.soldario.userapp.data.repository.ConfigRepository
import jp.soldario.userapp.domain.model.persist.api.soldario.coupon.RegisterCouponResponse
import jp.soldario.userapp.model.repository.soldario.user.SoldarioAuthDataRepository

/**
 * Implements RegisterApi by sending a coupon code to the Soldario API, wrapped in retryIO with the
 * token refresh dependencies passed in.
 */
class RegisterCouponApiRepositoryImpl(
    private val moshi: Moshi,
    private val service: RetrofitSoldarioApiService,
    private val baseSystemApiService: RetrofitBaseSystemApiService,
    private val baseSystemApiAuthService: RetrofitBaseSystemApiAuthService,
    private val appKeyRepository: CachedStore<AppKey>,
    private val firestoreRepository: ConfigRepository,
    private val refreshRepository: UserStore<RefreshToken>,
    private val userAccessTokenRepository: ValueSlot,
    private val soldarioAuthDataRepository: SoldarioAuthDataRepository
) : RegisterApi {

    /**
     * The keys are read first and then the config; if fetchAppConfig returns null, checkNotNull
     * throws IllegalStateException and no request is sent.
     */
    override suspend fun register(
        couponCode: CaseInsensitiveString
    ): RegisterCouponResponse {
        // 認証情報取得
        val (authKey, deviceKey) = authPair

        // 設定取得
        val value = checkNotNull(firestoreRepository.fetchAppConfig())

        // The block closes over the authKey and deviceKey read once above, so every time retryIO
        // runs it the same keys are sent, even if authPair would now return new ones; whatever
        // retryIO returns is the method's result.
        return retryIO(
            block = {
                handleError(moshi) {
                    // The coupon is sent in its toString() form, with the auth key and device key
                    // passed as encryptedAppKey and encryptedDToken.
                    service.registerCoupon(
                        code = couponCode.toString(),
                        encryptedAppKey = authKey,
                        encryptedDToken = deviceKey
                    )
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

    /**
     * Returns the auth key first and the device key second, which is the order register
     * destructures them in.
     */
    val authPair: Pair<String, String>
        get() {
            // Read again on every access, so a key changed in soldarioAuthDataRepository is seen by
            // the next call.
            return soldarioAuthDataRepository.getAuthKey() to soldarioAuthDataRepository.getDeviceKey()
        }
}
