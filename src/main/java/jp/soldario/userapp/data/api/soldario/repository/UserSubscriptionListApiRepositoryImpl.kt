/*
 * Implements the subscription-list API by routing one Retrofit request through retryIO, following
 * the same pattern as the launch-config repository. handleError wraps the request using the shared
 * Moshi instance. retryIO is given that lambda plus the base-system API and auth services, the app
 * key store, the refresh token store and the access token slot. A non-null app config, fetched
 * from the config repository on every invocation, is required before anything else happens.
 */
package jp.soldario.userapp.data.api.soldario.repository

import app.remote.api.UserSubscriptionApi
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
 * The class holds only the injected dependencies, all read-only, so concurrent calls share those
 * objects but no per-instance state.
 */
class UserSubscriptionListApiRepositoryImpl(
    private val moshi: Moshi,
    private val service: RetrofitSoldarioApiService,
    private val baseSystemApiService: RetrofitBaseSystemApiService,
    private val baseSystemApiAuthService: RetrofitBaseSystemApiAuthService,
    private val appKeyRepository: CachedStore<AppKey>,
    private val firestoreRepository: ConfigRepository,
    private val refreshRepository: UserStore<RefreshToken>,
    private val userAccessTokenRepository: ValueSlot
) : UserSubscriptionApi {

    // Retry settings are left at their defaults.
    override suspend fun userSubscriptionList(
    ) = retryIO(
        block = {
            handleError(moshi) {
                // The lambda is created but not run when the arguments are built. If
                // fetchAppConfig returns null, checkNotNull throws IllegalStateException first, so
                // this subscription request is never made.
                service.userSubscriptionList()
            }
        },
        moshi = moshi,
        appConfig = checkNotNull(firestoreRepository.fetchAppConfig()),
        baseSystemApiAuthService = baseSystemApiAuthService,
        baseSystemApiService = baseSystemApiService,
        appKeyRepository = appKeyRepository,
        refreshRepository = refreshRepository,
        userAccessTokenRepository = userAccessTokenRepository
    )
}
