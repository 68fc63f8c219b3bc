/*
 * Fetches one page of subscription payment history from the Soldario API. The single method first
 * reads the app config, then runs the Retrofit call inside handleError, which itself runs inside
 * retryIO. retryIO is also handed the base-system services and the app key, refresh token and
 * access token stores; this class holds them only to pass them along. Whatever retryIO returns is
 * returned unchanged.
 */
package jp.soldario.userapp.data.api.soldario.repository

import app.remote.api.SubscriptionPaymentApi
import app.storage.CachedStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import app.storage.UserStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.RefreshToken
import app.storage.ValueSlot
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiAuthService
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.soldario.RetrofitSoldarioApiService
import jp.soldario.userapp.data.api.soldario.response.SubscriptionPaymentListResponse
import jp.soldario.userapp.data.api.soldario.util.handleError
import jp.soldario.userapp.data.api.soldario.util.retryIO
import jp.soldario.userapp.data.repository.ConfigRepository

class SubscriptionPaymentListApiRepositoryImpl(
    private val moshi: Moshi,
    private val service: RetrofitSoldarioApiService,
    private val baseSystemApiService: RetrofitBaseSystemApiService,
    private val baseSystemApiAuthService: RetrofitBaseSystemApiAuthService,
    private val appKeyRepository: CachedStore<AppKey>,
    private val firestoreRepository: ConfigRepository,
    private val refreshRepository: UserStore<RefreshToken>,
    private val userAccessTokenRepository: ValueSlot,
) : SubscriptionPaymentApi {
    /**
     * サブスクリプション決済履歴の取得
     *
     * @return SubscriptionPaymentListApiの値
     */
    override suspend fun subscriptionPaymentList(page: Int, limit: Int): SubscriptionPaymentListResponse {
        // checkNotNull throws IllegalStateException when fetchAppConfig returns null, so no
        // request is sent without a config; the value is named carType but is passed to retryIO as
        // appConfig.
        val carType = checkNotNull(firestoreRepository.fetchAppConfig())

        val response = retryIO(
            block = {
                handleError(moshi) {
                    // page and limit are forwarded unchanged, with no range check in this class.
                    service.subscriptionPaymentList(page, limit)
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
}
