/*
 * Wires the point use history request into retryIO in a single expression.
 * service.pointUseHistories is not called here directly but inside a lambda, wrapped by
 * handleError with the shared Moshi instance, which retryIO receives as block together with the
 * app config and the stores. This class caches nothing, so fetchAppConfig is called on every
 * invocation.
 */
package jp.soldario.userapp.data.api.soldario.repository

import app.storage.CachedStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import app.storage.UserStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.RefreshToken
import app.storage.ValueSlot
import com.squareup.moshi.Moshi
import app.remote.api.PointUseHistoryApi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiAuthService
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.soldario.RetrofitSoldarioApiService
import jp.soldario.userapp.data.api.soldario.util.handleError
import jp.soldario.userapp.data.api.soldario.util.retryIO
import jp.soldario.userapp.data.repository.ConfigRepository

/**
 * Implements PointUseHistoryApi with the same dependencies and the same retryIO wiring
 * as the point status repository, differing only in the service call made.
 */
class PointUseHistoriesApiRepositoryImpl(
    private val moshi: Moshi,
    private val service: RetrofitSoldarioApiService,
    private val baseSystemApiService: RetrofitBaseSystemApiService,
    private val baseSystemApiAuthService: RetrofitBaseSystemApiAuthService,
    private val appKeyRepository: CachedStore<AppKey>,
    private val firestoreRepository: ConfigRepository,
    private val refreshRepository: UserStore<RefreshToken>,
    private val userAccessTokenRepository: ValueSlot
) : PointUseHistoryApi {

    /**
     * checkNotNull runs while the arguments are built, before retryIO is entered, so a missing app
     * config fails with IllegalStateException ahead of any request. Because the body is an
     * expression, the function's type follows retryIO's result.
     */
    override suspend fun pointUseHistories() = retryIO(
        block = { handleError(moshi) { service.pointUseHistories() } },
        moshi = moshi,
        appConfig = checkNotNull(firestoreRepository.fetchAppConfig()),
        baseSystemApiAuthService = baseSystemApiAuthService,
        baseSystemApiService = baseSystemApiService,
        appKeyRepository = appKeyRepository,
        refreshRepository = refreshRepository,
        userAccessTokenRepository = userAccessTokenRepository
    )
}
