/*
 * Implements the launch-config API by passing a single call on the app's Retrofit service through
 * retryIO. The request is wrapped in handleError with the shared Moshi instance. retryIO receives
 * that block along with the base-system API and auth services, the app key store, the refresh
 * token store and the user access token slot. The app config is fetched from the config repository
 * on each call and must not be null.
 */
package jp.soldario.userapp.data.api.soldario.repository

import app.remote.api.UserLaunchConfigApi
import com.squareup.moshi.Moshi
import app.storage.CachedStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import app.storage.UserStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.RefreshToken
import app.storage.ValueSlot
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiAuthService
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.soldario.RetrofitSoldarioApiService
import jp.soldario.userapp.data.api.soldario.util.handleError
import jp.soldario.userapp.data.api.soldario.util.retryIO
import jp.soldario.userapp.data.repository.ConfigRepository

/**
 * All collaborators are injected through the constructor and never reassigned, and the class keeps
 * no mutable state of its own between calls.
 */
class UserLaunchConfigApiRepositoryImpl(
    private val moshi: Moshi,
    private val service: RetrofitSoldarioApiService,
    private val baseSystemApiService: RetrofitBaseSystemApiService,
    private val baseSystemApiAuthService: RetrofitBaseSystemApiAuthService,
    private val appKeyRepository: CachedStore<AppKey>,
    private val firestoreRepository: ConfigRepository,
    private val refreshRepository: UserStore<RefreshToken>,
    private val userAccessTokenRepository: ValueSlot
) : UserLaunchConfigApi {

    // Retry settings are left at their defaults.
    override suspend fun userLaunchConfig() = retryIO(
        block = {
            handleError(moshi) {
                // This runs only when retryIO invokes the block. Arguments are evaluated before
                // retryIO is entered, so a null app config makes checkNotNull throw
                // IllegalStateException and the request is never sent.
                service.userLaunchConfig()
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
