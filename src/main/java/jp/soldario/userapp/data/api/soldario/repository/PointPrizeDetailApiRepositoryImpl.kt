/*
 * Fetches the detail of one point prize by id: it first loads the app config from
 * ConfigRepository, then hands retryIO a block that calls the service's pointPrizeDetail inside
 * handleError. The Moshi instance, both base-system services and the app key, refresh token and
 * user access token stores are not used directly here; they are held only to be passed on to
 * retryIO.
 */
package jp.soldario.userapp.data.api.soldario.repository

import app.remote.api.PointPrizeDetailApi
import jp.soldario.userapp.data.api.soldario.response.PointPrizeDetailResponse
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
 * Implements PointPrizeDetailApi by calling the Soldario service for one point prize.
 */
class PointPrizeDetailApiRepositoryImpl(
    private val moshi: Moshi,
    private val service: RetrofitSoldarioApiService,
    private val baseSystemApiService: RetrofitBaseSystemApiService,
    private val baseSystemApiAuthService: RetrofitBaseSystemApiAuthService,
    private val appKeyRepository: CachedStore<AppKey>,
    private val firestoreRepository: ConfigRepository,
    private val refreshRepository: UserStore<RefreshToken>,
    private val userAccessTokenRepository: ValueSlot,
) : PointPrizeDetailApi {
    /**
     * The id is forwarded unchanged to service.pointPrizeDetail; no range check is made here, so
     * zero or negative ids reach the service as given.
     */
    override suspend fun pointPrizeDetail(pointPrizeId: Int): PointPrizeDetailResponse {
        // Config is loaded before any request, so a null config fails fast with
        // IllegalStateException and neither retryIO nor the service is reached.
        val type = firestoreRepository.fetchAppConfig() ?: throw IllegalStateException("Required value was null.")
        // The block is the only place the endpoint is called; each time retryIO runs it, the call
        // passes through handleError with the same moshi, and retryIO's result is returned as is.
        return retryIO(
            block = { handleError(moshi) { service.pointPrizeDetail(pointPrizeId) } },
            moshi = moshi,
            appConfig = type,
            baseSystemApiAuthService = baseSystemApiAuthService,
            baseSystemApiService = baseSystemApiService,
            appKeyRepository = appKeyRepository,
            refreshRepository = refreshRepository,
            userAccessTokenRepository = userAccessTokenRepository,
        )
    }
}
