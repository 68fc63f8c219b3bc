/*
 * Fetches a list of spots around a position from the service, in the same way as the spot-detail
 * repository. getVtsSpotList reads the app config first. It then passes a handleError-wrapped
 * service call to retryIO along with that config, the base-system services and the key and token
 * stores.
 */
package jp.soldario.userapp.data.api.soldario.repository

import app.remote.api.RouteSearchApi
import jp.soldario.userapp.data.api.soldario.response.VtsSpotListResponse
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

class VtsSpotListApiRepositoryImpl constructor(
    private val moshi: Moshi,
    private val service: RetrofitSoldarioApiService,
    private val fireStoreRepository: ConfigRepository,
    private val baseSystemApiService: RetrofitBaseSystemApiService,
    private val baseSystemApiAuthService: RetrofitBaseSystemApiAuthService,
    private val appKeyRepository: CachedStore<AppKey>,
    private val refreshRepository: UserStore<RefreshToken>,
    private val userAccessTokenRepository: ValueSlot,
) : RouteSearchApi {
    /**
     * limit and offset are nullable and are forwarded as given, so a null reaches the service call
     * unchanged.
     */
    override suspend fun getVtsSpotList(
        lat: Double,
        lng: Double,
        sort: Int,
        limit: Int?,
        offset: Int?
    ): VtsSpotListResponse {
        // Fails with IllegalStateException before any request when fetchAppConfig returns null,
        // since retryIO is given that config.
        val appConfig = checkNotNull(fireStoreRepository.fetchAppConfig())

        return retryIO(
            block = {
                handleError(moshi) {
                    // sort is sent as maxTransitMinutes, limit as radius, offset as count and lng
                    // as lon. lat and lng become text, e.g. 139.7 gives "139.7".
                    service.vtsSpotList(
                        lat = lat.toString(),
                        lon = lng.toString(), maxTransitMinutes = sort, radius = limit, count = offset
                    )
                }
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
