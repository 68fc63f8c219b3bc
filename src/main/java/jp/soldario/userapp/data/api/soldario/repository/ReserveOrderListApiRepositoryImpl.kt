/*
 * Fetches a list of reserve orders from the Soldario Retrofit service. It first loads the app
 * config and requires it to be present. It then runs the service call inside handleError, and
 * hands that block to retryIO. The base-system services and the app key, refresh token and access
 * token stores are not used here directly. They are only forwarded to retryIO together with the
 * config.
 */
package jp.soldario.userapp.data.api.soldario.repository

import app.remote.api.ReserveOrderApi
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiAuthService
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.soldario.RetrofitSoldarioApiService
import jp.soldario.userapp.data.api.soldario.util.handleError
import jp.soldario.userapp.data.api.soldario.util.retryIO
import jp.soldario.userapp.data.repository.ConfigRepository
import app.storage.CachedStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import app.storage.UserStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.RefreshToken
import app.storage.ValueSlot
import jp.soldario.userapp.data.api.soldario.response.ReserveOrderListResponse

/**
 * Keeps no mutable state of its own. Only moshi and service are used outside the retryIO
 * arguments; every other collaborator is just passed through.
 */
class ReserveOrderListApiRepositoryImpl(
    private val moshi: Moshi,
    private val service: RetrofitSoldarioApiService,
    private val baseSystemApiService: RetrofitBaseSystemApiService,
    private val baseSystemApiAuthService: RetrofitBaseSystemApiAuthService,
    private val appKeyRepository: CachedStore<AppKey>,
    private val firestoreRepository: ConfigRepository,
    private val refreshRepository: UserStore<RefreshToken>,
    private val userAccessTokenRepository: ValueSlot
) : ReserveOrderApi {
    /**
     * Neither id nor count is defaulted or checked here, so null values reach the service as
     * given. The result is whatever retryIO returns, which the signature allows to be null.
     */
    override suspend fun reserveOrderList(
        id: String?,
        count: Int?
    ): ReserveOrderListResponse? {
        // If no app config is available, checkNotNull throws IllegalStateException, so the call
        // fails before any request is made.
        val appConfig = checkNotNull(firestoreRepository.fetchAppConfig())
        // Retry settings use their defaults; the request is wrapped with the API error handling.
        return retryIO(
            block = {
                handleError(moshi) { service.reserveOrderList(id, count) }
            },
            moshi = moshi,
            appConfig = appConfig,
            baseSystemApiAuthService = baseSystemApiAuthService,
            baseSystemApiService = baseSystemApiService,
            appKeyRepository = appKeyRepository,
            refreshRepository = refreshRepository,
            userAccessTokenRepository = userAccessTokenRepository
        )
    }
}
