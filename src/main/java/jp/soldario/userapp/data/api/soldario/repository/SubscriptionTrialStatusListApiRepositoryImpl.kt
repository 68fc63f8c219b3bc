/*
 * Fetches the account's subscription trial status list from the Soldario API. fetchAccount reads
 * the auth key and device key through getAuthCredentials, then the app config, and only after both
 * builds the request, so a failure in either step stops it before any network call. The call is
 * wrapped in handleError and then retryIO, which also receives the base-system services and the
 * token and app key stores. The two keys travel as the encryptedAppKey and encryptedDToken
 * arguments.
 */
package jp.soldario.userapp.data.api.soldario.repository

import app.auth.getAuthKey
import app.auth.getDeviceKey
import app.remote.api.AccountApi
import app.storage.CachedStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import app.storage.UserStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.RefreshToken
import app.storage.ValueSlot
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiAuthService
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.soldario.RetrofitSoldarioApiService
import jp.soldario.userapp.data.api.soldario.response.SubscriptionTrialStatusListResponse
import jp.soldario.userapp.data.api.soldario.util.handleError
import jp.soldario.userapp.data.api.soldario.util.retryIO
import jp.soldario.userapp.data.repository.ConfigRepository
import jp.soldario.userapp.model.repository.soldario.user.SoldarioAuthDataRepository

class SubscriptionTrialStatusListApiRepositoryImpl(
    private val moshi: Moshi,
    private val service: RetrofitSoldarioApiService,
    private val baseSystemApiService: RetrofitBaseSystemApiService,
    private val baseSystemApiAuthService: RetrofitBaseSystemApiAuthService,
    private val appKeyRepository: CachedStore<AppKey>,
    private val firestoreRepository: ConfigRepository,
    private val refreshRepository: UserStore<RefreshToken>,
    private val userAccessTokenRepository: ValueSlot,
    private val soldarioAuthDataRepository: SoldarioAuthDataRepository
): AccountApi {
    /**
     * サブスクリプションのトライアル状態一覧の取得
     *
     * @return SubscriptionTrialStatusListApiの値
     */
    override suspend fun fetchAccount(): SubscriptionTrialStatusListResponse {
        // The Pair is destructured by position, with first as the auth key and second as the
        // device key; swapping them in getAuthCredentials would send each key under the other's
        // argument.
        val (authKey, deviceKey) = getAuthCredentials()
        // Throws IllegalStateException if the config is null, at which point the keys have already
        // been read.
        val carType = checkNotNull(firestoreRepository.fetchAppConfig())

        val response = retryIO(
            block = {
                handleError(moshi) {
                    // Both keys are sent exactly as read, with no empty check in this class.
                    service.subscriptionTrialStatusList(
                        encryptedAppKey = authKey,
                        encryptedDToken = deviceKey
                    )
                }
            },
            moshi = moshi,
            appConfig = carType,
            baseSystemApiAuthService = baseSystemApiAuthService,
            baseSystemApiService = baseSystemApiService,
            appKeyRepository = appKeyRepository,
            refreshRepository = refreshRepository,
            userAccessTokenRepository = userAccessTokenRepository,
        )

        return response
    }

    /**
     * xAuthKeyとx-device-key
     *
     * @return xAuthKeyとx-device-key
     */
    fun getAuthCredentials(): Pair<String, String> {
        // Both values come from getAuthKey and getDeviceKey called on soldarioAuthDataRepository,
        // and each read happens on every call with no caching here.
        val authKey = soldarioAuthDataRepository.getAuthKey()
        val deviceKey = soldarioAuthDataRepository.getDeviceKey()
        return Pair(authKey, deviceKey)
    }
}
