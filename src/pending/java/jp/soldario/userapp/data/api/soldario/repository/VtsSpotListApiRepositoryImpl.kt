package jp.soldario.userapp.data.api.soldario.repository

import app.remote.api.RouteSearchApi
import app.storage.CachedStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import authrepository.RefreshRepository
import authrepository.UserAccessTokenRepository
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiAuthService
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.soldario.RetrofitSoldarioApiService
import jp.soldario.userapp.data.api.soldario.util.applicationJson
import jp.soldario.userapp.data.api.soldario.util.retryIO
import jp.soldario.userapp.data.repository.ConfigRepository

/**
 * Nearby spot list, built with the same config check and retry setup as the detail lookup.
 */
class VtsSpotListApiRepositoryImpl constructor(
    private val moshi: Moshi,
    private val service: RetrofitSoldarioApiService,
    private val fireStoreRepository: ConfigRepository,
    private val baseSystemApiService: RetrofitBaseSystemApiService,
    private val baseSystemApiAuthService: RetrofitBaseSystemApiAuthService,
    private val appKeyRepository: CachedStore<AppKey>,
    private val refreshRepository: RefreshRepository,
    private val userAccessTokenRepository: UserAccessTokenRepository,
) : RouteSearchApi {
    override suspend fun getVtsSpotList(
        lat: Double,
        lng: Double,
        sort: Int,
        limit: Int?,
        offset: Int?
    ): VtsNearByDetailNativeApp {
        // A null config throws IllegalStateException here, before retryIO runs, so no request is
        // made without it.
        val appConfig = checkNotNull(fireStoreRepository.fetchAppConfig())

        // Each retry rebuilds the whole request from the same arguments, so paging stays fixed
        // across attempts.
        return retryIO(
            block = {
                moshi.applicationJson {
                    // limit and offset are nullable and passed through unchanged; sort is always
                    // sent as given.
                    service.vtsSpotList(
                        lat = lat.toString(),
                        lng = lng.toString(), sort = sort, limit = limit, offset = offset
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
