/*
 * Fetches the point-add history list from the Soldario service through one suspend method. The
 * service call runs inside handleError, within a lambda that retryIO receives along with the app
 * config and the stored keys and tokens.
 */
package jp.soldario.userapp.data.api.soldario.repository

import app.remote.api.PointAddHistoryApi
import jp.soldario.userapp.data.api.soldario.response.PointAddHistoriesResponse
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
 * Implements PointAddHistoryApi by calling the Soldario service through retryIO, which receives the
 * base-system services and the key, refresh and access-token stores it needs to retry the call.
 */
class PointAddHistoriesApiRepositoryImpl(
    private val moshi: Moshi,
    private val service: RetrofitSoldarioApiService,
    private val baseSystemApiService: RetrofitBaseSystemApiService,
    private val baseSystemApiAuthService: RetrofitBaseSystemApiAuthService,
    private val appKeyRepository: CachedStore<AppKey>,
    private val firestoreRepository: ConfigRepository,
    private val refreshRepository: UserStore<RefreshToken>,
    private val userAccessTokenRepository: ValueSlot
) : PointAddHistoryApi {

    /**
     * Takes no arguments, so every call requests the same list; the result is whatever retryIO
     * returns from the block.
     */
    override suspend fun pointAddHistories(): PointAddHistoriesResponse {
        // The block is only created here, not run, but fetchAppConfig runs at once, and
        // checkNotNull throws IllegalStateException on null before retryIO starts.
        return retryIO(
            block = {
                handleError(moshi) {
                    // Each time retryIO invokes the block, handleError wraps a new call to this
                    // service method.
                    service.pointAddHistories()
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
}
