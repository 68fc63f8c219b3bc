/*
 * Exposes the point status call as a suspend function whose single body builds one retryIO call.
 * The service request is wrapped in handleError and passed as a deferred lambda, while the app
 * config and the token and key stores are passed as plain arguments. The class keeps no mutable
 * state of its own, so each call fetches the app config again.
 */
package jp.soldario.userapp.data.api.soldario.repository

import app.storage.CachedStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import app.storage.UserStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.RefreshToken
import app.storage.ValueSlot
import com.squareup.moshi.Moshi
import app.remote.api.PointStatusApi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiAuthService
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.soldario.RetrofitSoldarioApiService
import jp.soldario.userapp.data.api.soldario.util.handleError
import jp.soldario.userapp.data.api.soldario.util.retryIO
import jp.soldario.userapp.data.repository.ConfigRepository

/**
 * Implements PointStatusApi by delegating to the soldario service through retryIO, which is
 * also handed the base-system services and the key, refresh and access-token repositories.
 */
class PointStatusApiRepositoryImpl(
    private val moshi: Moshi,
    private val service: RetrofitSoldarioApiService,
    private val baseSystemApiService: RetrofitBaseSystemApiService,
    private val baseSystemApiAuthService: RetrofitBaseSystemApiAuthService,
    private val appKeyRepository: CachedStore<AppKey>,
    private val firestoreRepository: ConfigRepository,
    private val refreshRepository: UserStore<RefreshToken>,
    private val userAccessTokenRepository: ValueSlot
) : PointStatusApi {

    /**
     * Arguments are evaluated before retryIO starts, so a null app config throws
     * IllegalStateException and no service request is made. The return type is inferred from
     * retryIO and must still match what PointStatusApi declares.
     */
    override suspend fun pointStatus() = retryIO(
        block = { handleError(moshi) { service.pointStatus() } },
        moshi = moshi,
        appConfig = checkNotNull(firestoreRepository.fetchAppConfig()),
        baseSystemApiAuthService = baseSystemApiAuthService,
        baseSystemApiService = baseSystemApiService,
        appKeyRepository = appKeyRepository,
        refreshRepository = refreshRepository,
        userAccessTokenRepository = userAccessTokenRepository
    )
}
