/*
 * Resolves a latitude/longitude pair into a reverse-geocoding response through the Soldario
 * service. As with the reservation call, the app config must load first, and the service call then
 * runs inside handleError wrapped by retryIO. The auth-related services and stores injected here
 * are only forwarded to retryIO.
 */
package jp.soldario.userapp.data.api.soldario.repository

import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiAuthService
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.soldario.RetrofitSoldarioApiService
import jp.soldario.userapp.data.api.soldario.util.handleError
import jp.soldario.userapp.data.api.soldario.util.retryIO
import jp.soldario.userapp.data.repository.ConfigRepository
import app.remote.api.GeoApi
import jp.soldario.userapp.data.api.soldario.response.ReverseGeoResponse
import app.storage.CachedStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import app.storage.UserStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.RefreshToken
import app.storage.ValueSlot

class ReverseGeoApiRepositoryImpl(
    private val moshi: Moshi,
    private val service: RetrofitSoldarioApiService,
    private val baseSystemApiService: RetrofitBaseSystemApiService,
    private val baseSystemApiAuthService: RetrofitBaseSystemApiAuthService,
    private val appKeyRepository: CachedStore<AppKey>,
    private val firestoreRepository: ConfigRepository,
    private val refreshRepository: UserStore<RefreshToken>,
    private val userAccessTokenRepository: ValueSlot
) : GeoApi {

    override suspend fun reverseGeo(lat: Double, lon: Double): ReverseGeoResponse {
        // A null config throws IllegalStateException here, before the lookup is attempted.
        val carTypeInfo = checkNotNull(firestoreRepository.fetchAppConfig())

        // Coordinates are forwarded exactly as given, with no range check. What happens when the
        // call fails is left to handleError and retryIO.
        return retryIO(
            block = {
                handleError(moshi) { service.reverseGeo(lat,lon) }
            },
            appConfig = carTypeInfo,
            moshi = moshi,
            appKeyRepository = appKeyRepository,
            baseSystemApiService = baseSystemApiService,
            baseSystemApiAuthService = baseSystemApiAuthService,
            refreshRepository = refreshRepository,
            userAccessTokenRepository = userAccessTokenRepository
        )
    }
}
