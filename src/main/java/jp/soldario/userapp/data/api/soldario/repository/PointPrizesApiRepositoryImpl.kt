/*
 * Fetches the whole point prize list with no arguments, following the same order as the detail
 * lookup: load the app config, then give retryIO a block that wraps service.pointPrize in
 * handleError. Every injected collaborator except the config source and the service is held only
 * to be handed to retryIO, together with the loaded config.
 */
package jp.soldario.userapp.data.api.soldario.repository

import app.remote.api.PointPrizeApi
import jp.soldario.userapp.data.api.soldario.response.PointPrizesResponse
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
 * Implements PointPrizeApi by fetching the point prize list from the Soldario service.
 */
class PointPrizesApiRepositoryImpl(
    private val moshi: Moshi,
    private val service: RetrofitSoldarioApiService,
    private val baseSystemApiService: RetrofitBaseSystemApiService,
    private val baseSystemApiAuthService: RetrofitBaseSystemApiAuthService,
    private val appKeyRepository: CachedStore<AppKey>,
    private val firestoreRepository: ConfigRepository,
    private val refreshRepository: UserStore<RefreshToken>,
    private val userAccessTokenRepository: ValueSlot,
) : PointPrizeApi {
    /**
     * Takes no paging or filter input, so each call asks for the complete list and retryIO decides
     * what gets returned.
     */
    override suspend fun pointPrize(): PointPrizesResponse {
        // A null app config throws IllegalStateException here, before any network call, so callers
        // see a config failure rather than a request failure.
        val type = firestoreRepository.fetchAppConfig() ?: throw IllegalStateException("Required value was null.")
        // handleError sits inside the block rather than around retryIO, so every invocation of the
        // block, not just the final result, passes through it with moshi.
        return retryIO(
            block = { handleError(moshi) { service.pointPrize() } },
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
