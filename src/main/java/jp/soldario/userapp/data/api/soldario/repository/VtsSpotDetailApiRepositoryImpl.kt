/*
 * Fetches the detail of one spot for a given position from the service, using the app config and
 * the stored keys and tokens. vtsSpotDetail first reads the app config. It then hands a service
 * call, wrapped in handleError, to retryIO together with that config, the base-system services and
 * the key, refresh-token and access-token stores.
 */
package jp.soldario.userapp.data.api.soldario.repository

import app.remote.api.VtsApi as VtsSpotDetailApi
import jp.soldario.userapp.data.api.soldario.response.VtsSpotDetailResponse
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
import jp.soldario.userapp.domain.model.VtsId

/**
 * fireStoreRepository and service are called here; the other dependencies are only passed on to
 * handleError and retryIO.
 */
class VtsSpotDetailApiRepositoryImpl constructor(
    private val moshi: Moshi,
    private val service: RetrofitSoldarioApiService,
    private val fireStoreRepository: ConfigRepository,
    private val baseSystemApiService: RetrofitBaseSystemApiService,
    private val baseSystemApiAuthService: RetrofitBaseSystemApiAuthService,
    private val appKeyRepository: CachedStore<AppKey>,
    private val refreshRepository: UserStore<RefreshToken>,
    private val userAccessTokenRepository: ValueSlot,
) : VtsSpotDetailApi {

    override suspend fun vtsSpotDetail(
        vtsSpotId: VtsId,
        lat: Double,
        lng: Double
    ): VtsSpotDetailResponse {
        // checkNotNull throws IllegalStateException when no app config is returned, so the request
        // is never started without one.
        val appConfig = checkNotNull(fireStoreRepository.fetchAppConfig())

        return retryIO(
            block = {
                handleError(moshi) {
                    // Coordinates go out as Double.toString text, e.g. 35.5 becomes "35.5", and
                    // lng is sent under the name lon.
                    service.vtsSpotDetail(
                        vtsId = vtsSpotId,
                        lat = lat.toString(),
                        lon = lng.toString()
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
