/*
 * Fetches the subscription list. It calls the Soldario service's subscriptionList inside
 * handleError, nested in retryIO, the same wrapping the bulk receipt sender uses. The constructor
 * supplies the auth services and token stores that retryIO takes, and the app config is read from
 * ConfigRepository on each call.
 */
package jp.soldario.userapp.data.api.soldario.repository

import app.remote.api.SubscriptionApi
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

class SubscriptionListApiRepositoryImpl(
    private val moshi: Moshi,
    private val service: RetrofitSoldarioApiService,
    private val baseSystemApiService: RetrofitBaseSystemApiService,
    private val baseSystemApiAuthService: RetrofitBaseSystemApiAuthService,
    private val appKeyRepository: CachedStore<AppKey>,
    private val firestoreRepository: ConfigRepository,
    private val refreshRepository: UserStore<RefreshToken>,
    private val userAccessTokenRepository: ValueSlot
) : SubscriptionApi {
    /**
     * Expression body, so the return type is whatever retryIO returns for this block. If the app
     * config is null, checkNotNull throws IllegalStateException before retryIO is entered.
     */
    override suspend fun subscriptionList() = retryIO(
        moshi = moshi,
        appConfig = checkNotNull(firestoreRepository.fetchAppConfig()),
        baseSystemApiAuthService = baseSystemApiAuthService,
        baseSystemApiService = baseSystemApiService,
        appKeyRepository = appKeyRepository,
        refreshRepository = refreshRepository,
        userAccessTokenRepository = userAccessTokenRepository,
        block = {
            handleError(moshi) {
                service.subscriptionList()
            }
        }
    )
}
