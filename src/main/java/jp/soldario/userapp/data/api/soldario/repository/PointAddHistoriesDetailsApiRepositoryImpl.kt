/*
 * Fetches details for a single point-add history entry from the Soldario service, given an id
 * string. It uses the same call pattern as the history list: handleError wraps the service call in
 * a lambda, and retryIO receives that lambda along with the app config and the stored keys and
 * tokens.
 */
package jp.soldario.userapp.data.api.soldario.repository

import app.remote.api.PointAddHistoryDetailApi
import jp.soldario.userapp.data.api.soldario.response.PointAddHistoriesDetailsResponse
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
 * Holds the same collaborators as the list repository; moshi goes to both handleError and retryIO.
 */
class PointAddHistoriesDetailsApiRepositoryImpl(
    private val moshi: Moshi,
    private val service: RetrofitSoldarioApiService,
    private val baseSystemApiService: RetrofitBaseSystemApiService,
    private val baseSystemApiAuthService: RetrofitBaseSystemApiAuthService,
    private val appKeyRepository: CachedStore<AppKey>,
    private val firestoreRepository: ConfigRepository,
    private val refreshRepository: UserStore<RefreshToken>,
    private val userAccessTokenRepository: ValueSlot,
) : PointAddHistoryDetailApi {

    /**
     * The result is whatever retryIO returns from the block; a null app config throws
     * IllegalStateException before any request.
     */
    override suspend fun pointAddHistoriesDetails(historyId: String): PointAddHistoriesDetailsResponse {
        // Arguments are evaluated in order, so the config is read before retryIO runs and the
        // block is not invoked here.
        return retryIO(
            block = {
                handleError(moshi) {
                    // historyId is passed unchanged as the month argument of the service call.
                    service.pointAddHistoriesDetails(
                        month = historyId
                    )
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
