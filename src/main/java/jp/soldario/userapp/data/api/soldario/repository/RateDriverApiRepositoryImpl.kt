/*
 * Sends a driver rating for an order to the Soldario service, as the OrderFareApi implementation.
 * The service call is wrapped in handleError with the shared Moshi instance. That wrapped block
 * goes to retryIO together with the app config, the base-system services and the app key, refresh
 * token and access token stores, so any retry or token handling happens inside those shared
 * helpers.
 */
package jp.soldario.userapp.data.api.soldario.repository

import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiAuthService
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.soldario.RetrofitSoldarioApiService
import jp.soldario.userapp.data.api.soldario.util.handleError
import jp.soldario.userapp.data.api.soldario.util.retryIO
import jp.soldario.userapp.data.repository.ConfigRepository
import jp.soldario.userapp.domain.model.OrderNo
import app.remote.api.OrderFareApi
import app.storage.CachedStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import app.storage.UserStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.RefreshToken
import app.storage.ValueSlot

class RateDriverApiRepositoryImpl(
    private val moshi: Moshi,
    private val service: RetrofitSoldarioApiService,
    private val baseSystemApiService: RetrofitBaseSystemApiService,
    private val baseSystemApiAuthService: RetrofitBaseSystemApiAuthService,
    private val appKeyRepository: CachedStore<AppKey>,
    private val firestoreRepository: ConfigRepository,
    private val refreshRepository: UserStore<RefreshToken>,
    private val userAccessTokenRepository: ValueSlot,
) : OrderFareApi {
    /**
     * The result of retryIO is discarded, so callers get Unit and can only see a failure as a
     * thrown exception.
     */
    override suspend fun fetchOrderFare(
        nOrderNo: OrderNo,
        value: Double
    ) {
        retryIO(
            block = {
                handleError(moshi) {
                    // The order number is sent in its toString form, and the rating value is
                    // passed through unchanged.
                    service.rateDriver(nOrderNo.toString(), value)
                }
            },
            moshi = moshi,
            appConfig = checkNotNull(firestoreRepository.fetchAppConfig()),
            baseSystemApiAuthService = baseSystemApiAuthService,
            baseSystemApiService = baseSystemApiService,
            appKeyRepository = appKeyRepository,
            refreshRepository = refreshRepository,
            userAccessTokenRepository = userAccessTokenRepository,
        )
    }
}
