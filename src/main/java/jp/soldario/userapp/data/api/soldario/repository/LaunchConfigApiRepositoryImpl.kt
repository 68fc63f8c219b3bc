/*
 * Implements LaunchConfigApi with a single call that fetches the launch configuration through the
 * shared retryIO helper. The request lambda is wrapped in handleError, and retryIO also receives
 * the base-system services and the key and token stores injected here.
 */
package jp.soldario.userapp.data.api.soldario.repository

import app.remote.api.LaunchConfigApi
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

/**
 * Every dependency is held only to be forwarded to retryIO, and the class keeps no state of its
 * own between calls.
 */
class LaunchConfigApiRepositoryImpl(
    private val moshi: Moshi,
    private val service: RetrofitSoldarioApiService,
    private val baseSystemApiService: RetrofitBaseSystemApiService,
    private val baseSystemApiAuthService: RetrofitBaseSystemApiAuthService,
    private val appKeyRepository: CachedStore<AppKey>,
    private val firestoreRepository: ConfigRepository,
    private val refreshRepository: UserStore<RefreshToken>,
    private val userAccessTokenRepository: ValueSlot,
) : LaunchConfigApi {
    /**
     * Takes no parameters, and its return type is inferred from what retryIO yields for the
     * launchConfig block.
     */
    override suspend fun launchConfig() = retryIO(
        block = { handleError(moshi) { service.launchConfig() } },
        moshi = moshi,
        appConfig = checkNotNull(firestoreRepository.fetchAppConfig()),
        baseSystemApiAuthService = baseSystemApiAuthService,
        baseSystemApiService = baseSystemApiService,
        appKeyRepository = appKeyRepository,
        refreshRepository = refreshRepository,
        userAccessTokenRepository = userAccessTokenRepository,
    )
}
